package com.brilatro.startupscreen.splashscreen

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brilatro.application.BrilaTroApplication
import com.brilatro.home.data.model.UpdatesType
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.home.presentation.screens.forceUpdate.ForceUpdatesActivity
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.testing.StandIn
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.TimeUnit

/**
 * On a device FirebaseInitProvider initializes Firebase before the application's onCreate; Robolectric
 * creates no manifest providers first, so the default app is initialized on first use instead.
 */
@Implements(FirebaseApp::class)
class ShadowFirebaseAppInit {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val context = RuntimeEnvironment.getApplication()
            return FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)!!
        }
    }
}

/**
 * The launcher intent starts the real application with its Hilt graph; when the splash animation ends,
 * the update check against the stand-in backend routes an outdated version to the update prompt and a
 * current one, on a first run, to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class LauncherStartTest {
    companion object {
        private val backend = StubBackend.start(0).also { System.setProperty("brilatro.api.baseUrl", it.baseUrl()) }
    }

    private fun launchAndWaitForNextScreen(): Intent? {
        val app = ApplicationProvider.getApplicationContext<BrilaTroApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<SplashScreenActivity>(launch).use {
            // Robolectric draws no frames, so the window's visibility never reaches the Lottie drawable
            // as it does on a device; hand it on, and autoPlay starts the splash animation.
            it.onActivity { splash -> splash.binding.animationView.onVisibilityAggregated(true) }
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + 20_000
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                next = shadowOf(app).nextStartedActivity
            }
            return next
        }
    }

    @Test
    fun outdatedVersionOpensTheUpdatePrompt() {
        backend.state().seed.appVersions["android"]!!.apply { latest = "999.0"; minSupported = "999.0" }
        val next = launchAndWaitForNextScreen()
        assertEquals(ForceUpdatesActivity::class.java.name, next?.component?.className)
        assertEquals(UpdatesType.ForceUpdates, next!!.getParcelableExtra<CheckAppUpdates>("info")!!.updatesType)
    }

    @Test
    fun signedInUserPastOnboardingOpensHome() {
        backend.state().seed.appVersions["android"]!!.apply { latest = "0"; minSupported = "0" }
        StandIn.signIn(backend)
        assertEquals(HomeActivity::class.java.name, launchAndWaitForNextScreen()?.component?.className)
    }

    @Test
    fun currentVersionOnFirstRunOpensOnboarding() {
        backend.state().seed.appVersions["android"]!!.apply { latest = "0"; minSupported = "0" }
        assertEquals(GuidActivity::class.java.name, launchAndWaitForNextScreen()?.component?.className)
    }
}
