/*
 * Drives the home screen's Bookings tab against a fresh stub backend in each test. bookingsTab
 * signs a user in, books through the backend's HTTP API before the activity launches, and then
 * switches the bottom navigation to the tab. The assertions wait either on composed text or on the
 * backend's recorded state, so the tests check both what the screen shows and what reached the
 * backend.
 */
package com.brilatro.mybooking.presentation.screens

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.brilatro.R
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import com.brilatro.testing.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Bookings tab lists a member's class and service booked at the stand-in; a class is cancelled
 * from its sheet, and smart entry at a booked class gives a check-in code; a guest's header button
 * opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w400dp-h1600dp")
class BookingsTabTest {
    /**
     * Runs after each test so the next one does not start signed in.
     */
    @After
    fun signOut() = StandIn.forget()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(m: SemanticsMatcher) = compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()

    /**
     * Set by bookingsTab; the guest test starts its own backend and never assigns this field.
     */
    private lateinit var backend: StubBackend

    private fun bookingsTab(twoBookings: Boolean): ActivityScenario<HomeActivity> {
        backend = StandIn.startBackend()
        val token = StandIn.signIn(backend).accessToken!!
        val nextWeek = backend.state().today().plusDays(7)
        // Branch 201 books class 1005 with no date, and branch 301 books class 3001 a week after
        // the backend's today. The one-booking case keeps only the first of these.
        val bodies = listOf(201 to """{"class_id":"1005"}""", 301 to """{"class_id":"3001","date":"$nextWeek"}""")
        for ((branch, body) in if (twoBookings) bodies else bodies.take(1)) {
            // check throws IllegalStateException, stopping setup, if a booking response lacks
            // "success":true.
            check("\"success\":true" in AccountTab.post(backend, token, "v2/branches/$branch/classes", body))
        }
        return ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).also { s ->
            s.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_bookings }
        }
    }

    @Test
    fun twoBookingsShowAndOneIsCancelled() {
        bookingsTab(twoBookings = true).use {
            StandIn.idleUntil(what = "both bookings") {
                shown(hasText("Deep Tissue Massage", substring = true)) && shown(hasText("Vinyasa Flow", substring = true))
            }
            compose.tap(hasText("Vinyasa Flow", substring = true))
            compose.tap(hasText("Booking details and cancellation"))
            compose.tap(hasText(StandIn.app.getString(R.string.class_cancel)))
            compose.tap(hasText("Cancel this booking"))
            // The cancellation is judged on the backend: the booking with refId 1005, made at
            // branch 201, must reach status Cancelled.
            StandIn.idleUntil(what = "the cancellation") { backend.state().bookings.values.single { it.refId == 1005 }.status == "Cancelled" }
        }
    }

    @Test
    fun smartEntryAtABookedClassGivesACheckInCode() {
        bookingsTab(twoBookings = false).use {
            compose.tap(hasText("Vinyasa Flow", substring = true))
            compose.tap(hasText("Check in"))
            // Waits for the first check-in code the backend records; with the single booking at
            // branch 201, that code must belong to that branch.
            val code = StandIn.idleUntil(what = "a check-in code") { backend.state().checkInCodes.values.firstOrNull() }
            assertEquals(201, code.branchId)
            StandIn.idleUntil(what = "the code sheet") { shown(hasText("Scan the code to check in")) }
        }
    }

    @Test
    fun aGuestsHeaderButtonOpensTheLoginScreen() {
        StandIn.startBackend()
        // Clears the sign-in, so the tab is shown to a guest even though a backend is running.
        StandIn.forget()
        ActivityScenario.launch<HomeActivity>(Intent(StandIn.app, HomeActivity::class.java)).use { s ->
            s.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_bookings }
            compose.tap(hasText(StandIn.app.getString(R.string.login_or_register)))
            assertEquals(LoginActivity::class.java.name, StandIn.nextStartedActivity().component?.className)
        }
    }
}
