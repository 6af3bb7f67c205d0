package com.brilatro.checkin.presentation.screen

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.otherFeatures.camera.WorkflowModel
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @get:Rule
    val compose = createEmptyComposeRule()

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

    @Test
    fun aResultScreenRecreatedByARotationStillChecksIn() {
        val backend = StandIn.startBackend()
        val token = StandIn.signIn(backend).accessToken!!
        ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).use { scenario ->
            scenario.onActivity {
                it.supportFragmentManager.beginTransaction()
                    .add(R.id.container, CheckInResultFragment.newInstance("BRQ-201-NAKHEEL-9D0E", null, null)).commit()
            }
            // With nothing booked yet, the first screen ends at the check-in options; the check-in below is the recreated screen's own.
            StandIn.idleUntil(what = "the check-in options") { compose.onAllNodesWithText("Check in at", substring = true).fetchSemanticsNodes().isNotEmpty() }
            check("\"success\":true" in AccountTab.post(backend, token, "v2/branches/201/classes", """{"class_id":"1005"}"""))
            scenario.recreate()
            val checkIn = StandIn.idleUntil(what = "the check-in") { backend.state().checkIns.values.firstOrNull() }
            assertEquals(201, checkIn.branchId)
        }
    }

    @Test
    fun backFromTheResultShowsTheScannerAgain() {
        StandIn.signIn(StandIn.startBackend())
        // On a device ML Kit's init provider runs before the application.
        MlKitContext.initializeIfNeeded(StandIn.app)
        shadowOf(StandIn.app).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).use { scenario ->
            val scanner = CheckInFragment()
            // What the branch page's check-in button does.
            scenario.onActivity { it.supportFragmentManager.beginTransaction().add(R.id.container, scanner).addToBackStack("CheckInFragment").commit() }
            val content = StandIn.idleUntil(what = "the scanner") { scanner.view?.findViewById<View>(R.id.rl_content) }
            // The barcode that the camera's processor hands the scanner when it reads the branch's code.
            val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
                if (method.name == "getRawValue") "BRQ-201-NAKHEEL-9D0E" else if (method.returnType == Int::class.javaPrimitiveType) 0 else null
            } as BarcodeSource
            scenario.onActivity { ViewModelProvider(scanner)[WorkflowModel::class.java].detectedBarcode.value = Barcode(source) }
            StandIn.idleUntil(what = "the result") { content.takeIf { it.visibility == View.GONE } }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            StandIn.idleUntil(what = "the scanner again") { content.takeIf { it.visibility == View.VISIBLE } }
        }
    }
}
