/*
 * Checks how safeDataMapper turns a NetworkState of one type into another: a success goes through
 * the lambda, a null or throwing lambda gives Error(null), an error body keeps its message, and
 * other states come back as the same instance.
 */
package com.brilatro.core.domain

import com.brilatro.core.data.api.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BaseDataMapperTest {

    private val mapper = object : BaseDataMapper() {}

    @Test
    fun successIsMappedAndAFailedOrEmptyMappingBecomesAnErrorWithoutMessage() {
        assertEquals(NetworkState.Success(4), mapper.safeDataMapper(NetworkState.Success("four")) { it.length })
        assertEquals(NetworkState.Error(null), mapper.safeDataMapper(NetworkState.Success("four")) { null })
        // "four".toInt() throws NumberFormatException, so a mapping that throws also ends as
        // Error(null).
        assertEquals(
            NetworkState.Error(null),
            mapper.safeDataMapper(NetworkState.Success("four")) { it.toInt() },
        )
    }

    @Test
    fun anErrorBodyKeepsItsMessageAndOtherStatesPassThrough() {
        val mapped = mapper.safeDataMapper(NetworkState.ErrorWithBody("ab", "taken")) { it.length }
        assertEquals(2, (mapped as NetworkState.ErrorWithBody).data)
        assertEquals(
            NetworkState.Error("taken"),
            mapper.safeDataMapper(NetworkState.ErrorWithBody("ab", "taken")) { null },
        )
        val notFound = NetworkState.HttpErrors.ResourceNotFound("gone")
        assertSame(notFound, mapper.safeDataMapper<Int, String>(notFound) { it.length })
    }
}
