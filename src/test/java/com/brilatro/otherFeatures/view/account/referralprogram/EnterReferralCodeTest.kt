/*
 * Opens the referral program from the account tab, enters an unknown code in its sheet, and checks
 * that the message shown is the server's text. AccountTab.open is given the row's label, and the
 * whole flow runs inside the onActivity of what it returns. Each step waits through idleUntil for
 * the next fragment's view, and the fragments are found by type or by the tag
 * "EnterReferralCodeFragment".
 */
package com.brilatro.otherFeatures.view.account.referralprogram

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.brilatro.R
import com.brilatro.otherFeatures.view.account.referralprogram.ui.ReferralProgramFragment
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import com.brilatro.testing.StandIn.idleUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account → "Get 25 SAR" → enter a friend's code: the stand-in's refusal is shown as its text. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class EnterReferralCodeTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Signs the user out after each test so the next one starts fresh.
     */
    @After fun forgetTheUser() = StandIn.forget()

    @Test
    fun anUnknownCodeShowsTheServersMessage() {
        StandIn.signIn(StandIn.startBackend())
        AccountTab.open(compose, StandIn.app.getString(R.string.get_x_sar, "25")).onActivity { a ->
            val program = idleUntil { a.supportFragmentManager.fragments.filterIsInstance<ReferralProgramFragment>().firstOrNull()?.view }
            program.findViewById<android.view.View>(R.id.cl_enter_code).performClick()
            // The sheet is looked up by tag, so this string must match the tag it is shown with.
            val sheet = idleUntil { a.supportFragmentManager.findFragmentByTag("EnterReferralCodeFragment")?.view }
            // The code is set directly on the field instead of being typed key by key.
            sheet.findViewById<TextView>(R.id.et_referral_code).text = "NOSUCH"
            sheet.findViewById<TextView>(R.id.btn_done).performClick()
            // Waits until the error field is non-empty, then compares the exact text.
            assertEquals("The referral code is invalid.", idleUntil {
                sheet.findViewById<TextView>(R.id.tv_error_message).text.toString().takeIf { it.isNotEmpty() }
            })
        }
    }
}
