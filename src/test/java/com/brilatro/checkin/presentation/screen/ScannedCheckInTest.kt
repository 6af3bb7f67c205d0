package com.brilatro.checkin.presentation.screen

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The camera and ML Kit decode the branch's QR code on a device; from the decoded value on, the app's
 * scan handler opens the check-in result, which checks the member in to their booked class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class ScannedCheckInTest {
    @After
    fun signOut() = StandIn.forget()

    @Test
    fun aScannedBranchCodeChecksInToTheBookedClass() {
        val backend = StandIn.startBackend()
        val token = StandIn.signIn(backend).accessToken!!
        check("\"success\":true" in AccountTab.post(backend, token, "v2/branches/201/classes", """{"class_id":"1005"}"""))
        ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).use { scenario ->
            scenario.onActivity {
                // What CheckInFragment's detected-barcode observer does with the decoded value.
                it.supportFragmentManager.beginTransaction()
                    .add(R.id.container, CheckInResultFragment.newInstance("BRQ-201-NAKHEEL-9D0E", null, null)).commit()
            }
            val checkIn = StandIn.idleUntil(what = "the check-in") { backend.state().checkIns.values.firstOrNull() }
            assertEquals(201, checkIn.branchId)
            assertEquals("Visited", backend.state().bookings[checkIn.bookingId]!!.status)
        }
    }
}
