package com.brilatro.home.presentation.screens

import android.app.Activity
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Home tab of a signed-in user and the screens its feed opens, against one stand-in backend. */
@RunWith(RobolectricTestRunner::class)
// A wide, tall screen, so the feed's rows compose more than their first card.
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w1200dp-h3000dp")
class HomeTabTest {
    companion object {
        private val backend = StandIn.startBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Runs the main looper and the composition's clock (effects' delays, animations) until [done] holds. */
    private fun <T : Any> until(what: String, done: () -> T?): T =
        StandIn.idleUntil(what = what) { compose.mainClock.advanceTimeBy(100); done() }

    private fun openHome(phone: String = "500000001"): ActivityScenario<HomeActivity> {
        StandIn.signIn(backend, phone)
        val home = ActivityScenario.launch(HomeActivity::class.java)
        // Past the first second of the clock, which a device's uptime always is (the search tap's debounce).
        StandIn.idleUntil(what = "the feed") { shown("IronPeak Fitness") && SystemClock.elapsedRealtime() > 1000 }
        return home
    }

    /** Taps the clickable element nearest to [text] (the feed's labels sit beside their tap targets). */
    private fun tapBeside(text: String) {
        val at = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.center
        val targets = compose.onAllNodes(hasClickAction())
        targets[targets.fetchSemanticsNodes().withIndex().minBy { (it.value.boundsInRoot.center - at).getDistance() }.index].performClick()
    }

    /** The user declines the permission the activity asked for last, if it asked. */
    private fun declineLocation(activity: Activity) = shadowOf(activity).lastRequestedPermission?.let {
        activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    @Test
    fun feedShowsTheStandInsProviders() {
        openHome().use { StandIn.idleUntil(what = "a second provider") { shown("Lotus Flow Studio") } }
    }

    @Test
    fun storiesPlayFromTheFeed() {
        openHome().use {
            assertTrue(shown("Gyms, studios, classes and spas, all with one plan."))
            tapBeside(StandIn.app.getString(R.string.how_Credits_Work))
            // The pages advance on the composition's clock, so any of them may be the one showing.
            until("a story") {
                listOf(R.string.credit_first_onboarding_title, R.string.credit_second_onboarding_title, R.string.credit_third_onboarding_title)
                    .any { shown(StandIn.app.getString(it)) }
            }
        }
    }

    @Test
    fun oldPackageUserSeesTheGymsTheyCanVisit() {
        // On the premium package, whose network takes in a daily gym (Tidewell Olaya) beside the monthly ones.
        backend.state().users[2]!!.oldPackage.packageId = 502
        openHome("500000002").use {
            compose.onAllNodesWithText(StandIn.app.getString(R.string.explore_all)).onFirst().performClick()
            until("the guidelines sheet") { shown(StandIn.app.getString(R.string.you_can_visit)) }
            val days = backend.state().today().lengthOfMonth()
            until("the daily gym's visits") { shown("Tidewell Olaya") && shown("$days of $days visits left") }
        }
    }

    @Test
    fun categoryTileListsItsBranchesAndARowOpensTheBranch() {
        openHome().use {
            tapBeside("Yoga")
            val intent = StandIn.nextStartedActivity()
            assertEquals(CategoryActivity::class.java.name, intent.component?.className)
            ActivityScenario.launch<CategoryActivity>(intent).use { category ->
                var list: RecyclerView? = null
                category.onActivity { list = it.findViewById(R.id.rv_branches) }
                StandIn.idleUntil(what = "a branch row") { list!!.findViewHolderForAdapterPosition(0) }
                    .itemView.findViewById<View>(R.id.ll_container).performClick()
                assertEquals(ProviderDetailsActivity::class.java.name, StandIn.nextStartedActivity().component?.className)
            }
        }
    }

    @Test
    fun exploreActivitiesFilterListsTheActivities() {
        openHome().use { home ->
            var activity: HomeActivity? = null
            home.onActivity { activity = it; it.findViewById<View>(R.id.navigation_map).performClick() }
            val list = { activity!!.findViewById<RecyclerView>(R.id.rv_branches_list)?.takeIf { it.childCount > 0 } }
            StandIn.idleUntil(what = "the explore tab") { list() ?: shadowOf(activity).lastRequestedPermission }
            declineLocation(activity!!)
            StandIn.idleUntil(what = "the explore list", done = list)
            activity!!.findViewById<View>(R.id.iv_filter).performClick()
            StandIn.idleUntil(what = "the activities filter") {
                (activity!!.supportFragmentManager.findFragmentByTag("CategoryFilterDialog") as? DialogFragment)
                    ?.dialog?.findViewById<RecyclerView>(R.id.rv_activities)?.takeIf { it.childCount > 0 }
            }
        }
    }

    @Test
    fun searchFromTheFeedFindsABranchByName() {
        openHome().use {
            compose.onAllNodesWithContentDescription("search").onLast().performClick()
            until("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Malqa")
            until("the branch found") { shown("IronPeak Malqa Ladies") }
        }
    }

    @Test
    fun feedFavouriteToggleReachesTheStandIn() {
        openHome().use { home ->
            home.onActivity {
                val feed = it.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
                feed.homeViewModel.handleIntent(HomeIntentEvent.OnAddToFavourites(101, true))
            }
            StandIn.idleUntil(what = "the favourite") { backend.state().users[1]!!.favorites.contains(101) }
        }
    }

    @Test
    fun newUserWithNoCityGetsOneFromTheDetectCitySheet() {
        // A registered user with no city: a new phone, named in the stand-in, signed in again.
        StandIn.signIn(backend, "500000077")
        backend.state().users.values.single { it.phone == "500000077" }.firstName = "Nour"
        StandIn.signIn(backend, "500000077")
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            home.onActivity { it.findViewById<View>(R.id.btn_done).performClick() }
            // Declined, the sheet looks up the city of its default position.
            home.onActivity { declineLocation(it) }
            // (The permission request itself is recorded as a started activity with no component.)
            val next = StandIn.idleUntil(what = "home again") { shadowOf(StandIn.app).nextStartedActivity?.component }
            assertEquals(HomeActivity::class.java.name, next.className)
            assertEquals(1, Appsharedpref.getInstance(StandIn.app).cityId)
        }
    }
}
