/*
 * Checks how User.userPhoneNumber shows a stored number: a leading +966 or 966 is dropped, while a
 * number starting with 0 stays as stored.
 */
package com.brilatro.account.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class UserTest {

    /**
     * Only the phone number varies; the other fields are fixed filler.
     */
    private fun user(phone: String) = User(
        id = 1, name = "Ann Lee", firstName = "Ann", lastName = "Lee", imageUrl = null, email = null,
        phoneNumber = phone, gender = null, nationalId = null, referral = null, creditAmount = 0.0,
        subscriptionType = UserSubscriptionType.NotSubscribed
    )

    @Test
    fun shownPhoneNumberDropsTheSaudiCountryCode() {
        assertEquals("501234567", user("+966501234567").userPhoneNumber)
        assertEquals("501234567", user("966501234567").userPhoneNumber)
        assertEquals("0501234567", user("0501234567").userPhoneNumber)
    }
}
