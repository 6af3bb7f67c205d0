/*
 * Tests how PaymentStatus and CardStatus parse status strings. The match is case-sensitive, since
 * "Confirmed" is expected to give Pending, and an empty or unknown string also falls back to
 * Pending.
 */
package com.brilatro.checkout.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentStatusTest {

    @Test
    fun onlyConfirmedCountsAsPaidAndAnythingUnknownStaysPending() {
        assertEquals(PaymentStatus.Success, PaymentStatus.fromValue("confirmed"))
        assertEquals(PaymentStatus.Pending, PaymentStatus.fromValue("pending"))
        assertEquals(PaymentStatus.Pending, PaymentStatus.fromValue("Confirmed"))
        assertEquals(PaymentStatus.Pending, PaymentStatus.fromValue(""))
        assertEquals(PaymentStatus.Failure, PaymentStatus.fromValue("failed"))
        assertEquals(PaymentStatus.Rejected, PaymentStatus.fromValue("rejected"))
    }

    @Test
    fun onlyARegisteredCardCountsAsSuccess() {
        assertEquals(PaymentStatus.Success, CardStatus.fromValue("registered"))
        // CardStatus.fromValue returns PaymentStatus values rather than a type of its own.
        assertEquals(PaymentStatus.Failure, CardStatus.fromValue("unregistered"))
    }
}
