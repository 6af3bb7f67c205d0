package com.brilatro.startupscreen.splashscreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.checkin.presentation.screen.CheckInFragment
import com.brilatro.mybooking.presentation.screens.MyBookingFragment
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.MainBottomTab
import com.brilatro.plans.presentation.plans.screens.PlansFragment
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.testing.StandIn
import com.brilatro.testing.StandIn.app
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps the names of the events the app logs to Firebase Analytics. */
@Implements(FirebaseAnalytics::class)
class ShadowLoggedEvents {
    /**
     * One list for the whole sandbox that grows across tests, so a test that checks it clears it
     * first.
     */
    companion object { val names = mutableListOf<String>() }

    /**
     * Keeps only the event name; the params bundle is dropped.
     */
    @Implementation
    fun logEvent(name: String, params: Bundle?) { names += name }
}

/**
 * Where a signed-in user lands from a push, a link, a tab request, sign-up and the scan shortcut. The
 * second package (which names no class) gives this class a sandbox of its own: FirebaseAnalytics keeps one
 * instance per sandbox, and it must be made under ShadowLoggedEvents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowFirebaseAppInit::class, ShadowLoggedEvents::class],
    instrumentedPackages = ["com.google.firebase", "com.brilatro.startupscreen.splashscreen.routing"]
)
class StartRoutingTest {
    companion object {
        /**
         * Held in the companion, so seed changes made by one test are still there in the next;
         * signedIn resets the versions each time.
         */
        private val backend = StandIn.startBackend()
    }

    @Before
    fun signedIn() {
        backend.state().seed.appVersions["android"]!!.apply { latest = "0"; minSupported = "0" }
        StandIn.signIn(backend)
    }

    /**
     * Adds string extras to the launcher intent, as a push's data arrives, e.g. "type" to
     * "package" and "type_id" to "3".
     */
    private fun launcher(vararg extras: Pair<String, String>) =
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply { extras.forEach { putExtra(it.first, it.second) } }

    /** The screen the splash opens once its animation ends (see LauncherStartTest). */
    private fun fromSplash(intent: Intent): Intent = ActivityScenario.launch<SplashScreenActivity>(intent).use {
        it.onActivity { splash -> splash.binding.animationView.onVisibilityAggregated(true) }
        // Idles until an activity is started, or fails after 20 seconds.
        StandIn.nextStartedActivity()
    }

    private fun opensTab(home: Intent, tab: Class<out Fragment>) = ActivityScenario.launch<HomeActivity>(home).use { s ->
        StandIn.idleUntil(what = tab.simpleName) {
            var shown: Fragment? = null
            s.onActivity { shown = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) }
            // A false result counts as not done, so idleUntil keeps polling and throws an
            // AssertionError naming the tab after 20 seconds.
            tab.isInstance(shown)
        }
    }

    @Test
    fun packagePushOpensThePlansTab() {
        opensTab(fromSplash(launcher("type" to "package", "type_id" to "3")), PlansFragment::class.java)
    }

    @Test
    fun myBookingOpensTheBookingsTab() {
        // The intent built for the Bookings tab is captured as the next started activity and then
        // launched for real by opensTab.
        HomeActivity.startActivity(app, MainBottomTab.Bookings, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        opensTab(StandIn.nextStartedActivity(), MyBookingFragment::class.java)
    }

    @Test
    fun referralPushGoesOnIntoTheApp() {
        // Only the next activity is checked here, not which tab it shows.
        val next = fromSplash(launcher("type" to "referral", "type_id" to "1"))
        assertEquals(HomeActivity::class.java.name, next.component?.className)
    }

    @Test
    fun linkOpensItsBranch() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.packageName}://open?type=branch&type_id=102"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the manifest means the test follows the app's intent filter instead of
        // naming the target; the !! fails if no filter matches the link.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        val next = fromSplash(link.setClassName(target.packageName, target.name))
        assertEquals(ProviderDetailsActivity::class.java.name, next.component?.className)
        // type_id 102 from the link must arrive as the int extra branchId; the default 0 shows a
        // missing extra.
        assertEquals(102, next.getIntExtra("branchId", 0))
    }

    @Test
    fun signUpLogsANamedEvent() {
        // Cleared after the launch, so events logged while the activity starts are not counted.
        ActivityScenario.launch(LoginActivity::class.java).use { s ->
            ShadowLoggedEvents.names.clear()
            s.onActivity { it.onSuccessRegistration() }
        }
        // Compared as a set, so repeats of the same name pass, but any other event name fails.
        assertEquals(setOf("user_register"), ShadowLoggedEvents.names.toSet())
    }

    @Test
    fun scanShortcutOpensTheScanner() {
        // On a device ML Kit's init provider runs before the application, as Firebase's does.
        MlKitContext.initializeIfNeeded(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val shortcut = Intent(app, HomeActivity::class.java).setAction(HomeActivity.SHORTCUT_SCAN)
        ActivityScenario.launch<HomeActivity>(shortcut).use { s ->
            s.onActivity {
                val asked = shadowOf(it).lastRequestedPermission
                // Robolectric delivers no permission result by itself, so the recorded request is
                // answered as granted to let the activity go on.
                it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            StandIn.idleUntil(what = "the scanner") {
                var open = false
                // Any resumed CheckInFragment counts, wherever the fragment manager holds it.
                s.onActivity { open = it.supportFragmentManager.fragments.any { f -> f is CheckInFragment && f.isResumed } }
                open
            }
        }
    }
}
