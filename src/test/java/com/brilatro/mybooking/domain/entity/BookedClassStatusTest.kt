/*
 * Pins the string keys the booking entities parse. Status keys map to states, and an unknown
 * spelling gives null. Booking types fall back to Class for an unrecognised key.
 */
package com.brilatro.mybooking.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BookedClassStatusTest {

    @Test
    fun statusKeysMapToStatesAndUnknownKeysToNone() {
        assertEquals(BookedClassState.UPCOMING, BookedClassState.fromValue("Added"))
        assertEquals(BookedClassState.COMPLETED, BookedClassState.fromValue("Visited"))
        assertEquals(BookedClassState.NO_SHOW, BookedClassState.fromValue("No-show"))
        assertEquals(BookedClassState.CANCELED, BookedClassState.fromValue("Cancelled"))
        // Matching is exact, so the spelling "Canceled" is not read as CANCELED.
        assertNull(BookedClassState.fromValue("Canceled"))
    }

    @Test
    fun bookingTypesFallBackToClass() {
        assertEquals(BookedClassType.Service, BookedClassType.fromValue("service"))
        assertEquals(BookedClassType.PurchasedService, BookedClassType.fromValue("purchasedService"))
        assertEquals(BookedClassType.Class, BookedClassType.fromValue("gym_access"))
    }
}
