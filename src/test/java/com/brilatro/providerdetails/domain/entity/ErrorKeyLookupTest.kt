/*
 * Contrasts two fromValue lookups. CheckInErrorType ignores case, while BookClassValidationType
 * compares exactly. Both return null for an unknown or null key.
 */
package com.brilatro.providerdetails.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorKeyLookupTest {

    @Test
    fun checkInErrorKeysMatchIgnoringCase() {
        assertEquals(CheckInErrorType.HasActiveBooking, CheckInErrorType.fromValue("you_have_active_booking"))
        assertEquals(CheckInErrorType.CheckedInToday, CheckInErrorType.fromValue("You_Checked_In_Today"))
        assertNull(CheckInErrorType.fromValue("unknown_key"))
        assertNull(CheckInErrorType.fromValue(null))
    }

    @Test
    fun bookingValidationKeysMatchExactly() {
        assertEquals(BookClassValidationType.InsufficientCredits, BookClassValidationType.fromValue("insufficient_credits"))
        // The key "CannotBook" resolves to CannotCheckIn, so a key's text and its constant's name
        // can differ.
        assertEquals(BookClassValidationType.CannotCheckIn, BookClassValidationType.fromValue("CannotBook"))
        assertNull(BookClassValidationType.fromValue("INSUFFICIENT_CREDITS"))
        assertNull(BookClassValidationType.fromValue(null))
    }
}
