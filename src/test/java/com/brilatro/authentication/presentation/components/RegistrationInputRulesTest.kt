package com.brilatro.authentication.presentation.components

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Registration's Next buttons rest on these rules: the birthday step needs an age of 18 whole
 * years, the email step a well-formed address that is not an "@example" one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationInputRulesTest {

    @Test
    fun ageIsEligibleFromTheEighteenthBirthdayOn() {
        val eighteenthBirthdayToday = LocalDate.now().minusYears(18)
        assertTrue(eighteenthBirthdayToday.isEligibleAge())
        assertFalse(eighteenthBirthdayToday.plusDays(1).isEligibleAge())
    }

    @Test
    fun emailMustBeWellFormedAndNotAnExampleAddress() {
        assertTrue("sara@mail.com".isEmailValid())
        assertFalse("sara@mail".isEmailValid())
        assertFalse("sara@Example.com".isEmailValid())
    }
}
