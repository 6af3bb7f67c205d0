/*
 * Walks from the home screen's account tab into the help centre and on to the check-in steps under
 * Robolectric, with a backend started and a user signed in through StandIn. Views are reached
 * through scenario.onActivity, and each wait goes through StandIn.idleUntil, which takes a label
 * and returns its lambda's result once that result is non-null. The help centre row is a Compose
 * node found by text and click action, and the later steps are classic views found by id.
 * StandIn.forget runs after each test to sign out.
 */
package com.brilatro.otherFeatures.view.account.helpcenter

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.onepass.ui.OnePassCheckInFragment
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.StandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account → Help centre → "Check-in" opens the steps of how check-in works. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w400dp-h1600dp")
class HowCheckInWorksTest {
    @After
    fun signOut() = StandIn.forget()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHelpCentreCheckInRowOpensTheSteps() {
        val backend = StandIn.startBackend()
        StandIn.signIn(backend)
        ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account }
            // hasClickAction narrows the match to the clickable node, so the same text elsewhere
            // does not match.
            val helpCentre = hasText(StandIn.app.getString(R.string.help_center_faq)) and hasClickAction()
            // Waits until Compose has produced the row, because onFirst on an empty set would
            // fail.
            StandIn.idleUntil(what = "the help centre row") { compose.onAllNodes(helpCentre).fetchSemanticsNodes().isNotEmpty() }
            // The OnClick semantics action calls the click handler directly, without injecting a
            // touch.
            compose.onAllNodes(helpCentre).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // onActivity cannot return a value, so the view is captured in a local var and
            // returned as the lambda's result; null keeps the wait going.
            val row = StandIn.idleUntil(what = "the help centre") { var v: TextView? = null; scenario.onActivity { a -> v = a.findViewById(R.id.tv_check_in) }; v }
            row.performClick()
            val steps = StandIn.idleUntil(what = "how check-in works") {
                var f: OnePassCheckInFragment? = null
                // The fragment is found by type among the activity's fragments; while it or its
                // view is missing, the lambda yields null and the wait goes on.
                scenario.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<OnePassCheckInFragment>().firstOrNull() }
                f?.view?.findViewById<RecyclerView>(R.id.rv_checkin_process)
            }
            // A non-empty adapter shows that the steps were filled in.
            assertTrue((steps.adapter?.itemCount ?: 0) > 0)
        }
    }
}
