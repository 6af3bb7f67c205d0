package com.brilatro.providerdetails.presentation.screen

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.testing.StandIn
import com.brilatro.testing.tap
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Branch details as a signed-in member opens them: a class sheet's labelled Book button books at the
 * stand-in, and a service at 301 is booked through its option and a time slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"], qualifiers = "w400dp-h1600dp")
class BranchDetailsBookingTest {
    @After
    fun signOut() = StandIn.forget()

    companion object {
        val backend: StubBackend = StandIn.startBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts with no bookings, so none stands in another's time. */
    @Before
    fun noBookings() = backend.state().bookings.clear()

    private fun tap(text: String, substring: Boolean = false) = compose.tap(hasText(text, substring))

    private fun open(branch: Int) =
        ActivityScenario.launch<ProviderDetailsActivity>(Intent(StandIn.app, ProviderDetailsActivity::class.java).putExtra("branchId", branch))

    @Test
    fun aClassSheetShowsItsBookLabelAndBooks() {
        StandIn.signIn(backend)
        open(201).use {
            tap("Vinyasa Flow", substring = true)
            tap("Book")
            tap("Book now")
            StandIn.idleUntil(what = "the booking") { backend.state().bookings.values.any { it.refId == 1005 } }
        }
    }

    @Test
    fun aServiceAt301IsBookedThroughOptionAndSlot() {
        StandIn.signIn(backend)
        open(301).use {
            tap("Show all services")
            tap("Deep Tissue Massage", substring = true)
            tap("30 minutes", substring = true)
            tap("Book Now")
            // A day of next week keeps its seeded slots at any hour; today's run out at midnight.
            compose.tap(hasContentDescription("next"))
            tap(LocalDate.now().plusDays(7).dayOfMonth.toString())
            compose.tap(hasText("PM", substring = true))
            tap("Book now")
            StandIn.idleUntil(what = "the service booking") { backend.state().bookings.values.any { it.refId == 3001 } }
        }
    }
}
