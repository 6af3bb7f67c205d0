/*
 * Makes the run a guest session by clearing the saved token after starting the backend, then opens
 * branch 201. The test finds the heart by its position among toolbar icons, waits for the login
 * button and taps it. After letting the UI settle briefly, it drains Robolectric's record of
 * started activities and counts the LoginActivity entries.
 */
package com.brilatro.providerdetails.presentation.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A guest's heart on branch details asks them to log in, and the sheet's button opens one login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w400dp-h1600dp")
class GuestLoginSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLoginSheetOpensOneLoginScreen() {
        StandIn.startBackend()
        // With no token stored, the screen opens as a guest.
        Appsharedpref.getInstance(StandIn.app).token = null
        ActivityScenario.launch<ProviderDetailsActivity>(Intent(StandIn.app, ProviderDetailsActivity::class.java).putExtra("branchId", 201)).use {
            // The toolbar's last unlabelled icon button is the heart.
            val icon = SemanticsMatcher("toolbar icon") { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.boundsInRoot.top < 100f }
            // The matcher takes clickable nodes with an empty description whose top is within 100
            // pixels of the root. Waiting for at least three ensures the last one is the heart.
            val icons = StandIn.idleUntil(what = "the heart") { compose.onAllNodes(icon and hasClickAction()).fetchSemanticsNodes().takeIf { it.size >= 3 } }
            // Taps the last matching icon through its click action.
            compose.onAllNodes(icon and hasClickAction())[icons.size - 1].performSemanticsAction(SemanticsActions.OnClick)
            val login = hasText(StandIn.app.getString(R.string.login_register)) and hasClickAction()
            StandIn.idleUntil(what = "the login sheet") { compose.onAllNodes(login).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(login).performSemanticsAction(SemanticsActions.OnClick)
            // A condition that never holds keeps the UI running until the limit of 2 and then
            // fails. runCatching swallows that failure, so a late second start still gets
            // recorded.
            runCatching { StandIn.idleUntil(2) { false } }
            // nextStartedActivity removes and returns one started intent per call, and returns
            // null once none remain, which ends the sequence.
            val started = generateSequence { shadowOf(StandIn.app).nextStartedActivity }.map { it.component?.className }.toList()
            // Filtering keeps only login starts, so a list of exactly one means a single login
            // screen even if other activities started.
            assertEquals(listOf(LoginActivity::class.java.name), started.filter { it == LoginActivity::class.java.name })
        }
    }
}
