/*
 * Checks how ExitUntilCollapsedState turns a scroll offset into toolbar height, progress and
 * consumed scroll, and that it ignores offsets while the top limit is not reached.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar.states

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Compose snapshot state needs the Android runtime.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExitUntilCollapsedStateTest {

    @Test
    fun scrollAtTheTopCollapsesWithinTheRangeAndReportsWhatItConsumed() {
        val state = ExitUntilCollapsedState(100..300)

        // Height 300 − 70 = 230; progress (230 − 100) / 200 = 0.65.
        state.scrollOffset = 70f
        assertEquals(-70f, state.consumed, 0f)
        assertEquals(230f, state.height, 0f)
        assertEquals(0.65f, state.progress, 0.0001f)

        // From 70 only 130 more fits before the height hits its minimum of 100, so consumed is
        // −130 and progress 0.
        state.scrollOffset = 500f
        assertEquals(-130f, state.consumed, 0f)
        assertEquals(100f, state.height, 0f)
        assertEquals(0f, state.progress, 0f)
    }

    @Test
    fun awayFromTheTopLimitTheOffsetStaysAndNothingIsConsumed() {
        val state = ExitUntilCollapsedState(100..300, scrollOffset = 40f)
        state.scrollTopLimitReached = false

        state.scrollOffset = 90f

        assertEquals(40f, state.scrollOffset, 0f)
        assertEquals(0f, state.consumed, 0f)
        assertEquals(0f, state.offset, 0f)
    }
}
