/*
 * Robolectric checks of durationFormatting and Util.formattedDateTime with a plain Application;
 * after each test StandIn.forget drops the kept singletons.
 */
package com.brilatro.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilatro.testing.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Durations and the backend's times read as the screens show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayFormatsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun forget() = StandIn.forget()

    /**
     * 90 minutes splits into 1 h and 30 min.
     */
    @Test
    fun anHourAndAHalfKeepsItsHour() = assertEquals("1 h 30 min", durationFormatting(context, 90))

    /**
     * 12:30:00 on the 24-hour clock shows as 12:30 PM.
     */
    @Test
    fun aTimeAtNoonIsAfternoon() =
        assertEquals("10 Mar, 2026 12:30 PM", Util.formattedDateTime("2026-03-10 12:30:00", context))
}
