package com.brilatro.authentication.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A user reaches LoginActivity and signs in with phone and code against the stand-in: one account is
 * signed in on one device at a time, and registration refuses an e-mail that another user has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class LoginActivityJourneyTest {
    @get:Rule
    val compose = createAndroidComposeRule<LoginActivity>()
    private val backend: StubBackend = StandIn.startBackend()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)
    private fun waitFor(text: String) =
        StandIn.idleUntil(what = text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Sara's account was signed in on another device first; this device keeps no session. */
    private fun signedInElsewhere() = backend.state().users.getValue(1).also {
        StandIn.signIn(backend, deviceId = "other-device")
        SavedPreferencesRepo(StandIn.app).logOutUser()
    }

    private fun enterPhoneAndCode(phone: String) {
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNodeWithText("Continue").performClick()
        waitFor(text(R.string.otp_title))
        compose.onNode(hasSetTextAction()).performTextInput(backend.lastOtp(phone))
    }

    @Test
    fun warnedUserSignsTheOtherDeviceOutAndOpensHome() {
        val otherDevice = signedInElsewhere().devices.single().info
        enterPhoneAndCode("500000001")
        waitFor(text(R.string.switch_device))
        compose.onNodeWithText(text(R.string.switch_device)).performClick()
        waitFor(text(R.string.login_sign_out_device, otherDevice))
        assertTrue(compose.onAllNodesWithText(text(R.string.login_logged_in_date, ""), substring = true).fetchSemanticsNodes().isNotEmpty())
        compose.onNode(isToggleable()).performClick()
        // LoginActivity opens Home for a user with a city, read through Appsharedpref.getInstance; in the
        // suite that instance may keep an earlier test's context (e.g. from a late push-token callback), so Sara's
        // city is put there too.
        Appsharedpref.getInstance(StandIn.app).cityId = 1
        compose.onNodeWithText(text(R.string.login_sign_out_device, otherDevice)).performClick()
        val next = StandIn.idleUntil(what = "Home") { compose.waitForIdle(); shadowOf(StandIn.app).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(listOf("unknown"), backend.state().sessions.values.map { it.deviceId })
    }

    @Test
    fun userPastTheSwitchLimitSeesTheErrorScreen() {
        // Switched twenty and a half days ago: ten of the interval's thirty days are left.
        signedInElsewhere().deviceSwitches.addAll(List(2) { backend.state().now().minusDays(20).minusHours(12) })
        enterPhoneAndCode("500000001")
        waitFor(text(R.string.cant_login))
        val bar = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().single()
        assertEquals(20f / 30, bar.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
    }

    @Test
    fun registrationRefusesAnEmailTakenByAnotherUser() {
        backend.state().users.getValue(2).email = "omar.khalil@mail.sa" // the app refuses "@example" addresses itself
        enterPhoneAndCode("500000099")
        waitFor(text(R.string.registration_first_name))
        compose.onAllNodes(hasSetTextAction()).apply { get(0).performTextInput("Lina"); get(1).performTextInput("Saleh") }
        compose.onNodeWithText("Continue").performClick()
        waitFor(text(R.string.registration_email_title))
        compose.onNode(hasSetTextAction()).performTextInput("omar.khalil@mail.sa")
        compose.onNodeWithText(text(R.string.next)).performClick()
        val toast = StandIn.idleUntil(what = "a toast") { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() }
        assertEquals("The email has already been taken.", toast)
        waitFor(text(R.string.registration_email_title))
    }
}
