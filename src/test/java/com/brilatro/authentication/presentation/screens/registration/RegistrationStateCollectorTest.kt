/*
 * Runs RegistrationStateCollector under Robolectric with a real application context, so the toasts
 * it shows can be read back through ShadowToast. A counter is passed as the success callback. Each
 * test emits one state and then checks both the counter and the latest toast.
 */
package com.brilatro.authentication.presentation.screens.registration

import android.app.Application
import com.brilatro.authentication.presentation.uiSates.RegistrationUiState
import com.brilatro.otherFeatures.model.OldUserProfile
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The gender step ends registration through this collector: a success moves on, an error stays on
 * the screen and shows the server's first error text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationStateCollectorTest {

    /**
     * Incremented by the success callback; staying at 0 after an error shows that the collector
     * did not move on.
     */
    private var successes = 0
    private val collector = RegistrationStateCollector(
        onRegistrationSuccess = { successes++ },
        context = RuntimeEnvironment.getApplication()
    )

    @Test
    fun successCallsTheRegistrationSuccessCallbackAndShowsNoToast() = runBlocking {
        // Gson builds an OldUserProfile from a JSON object that holds only an id, which is enough
        // for the success state.
        collector.emit(RegistrationUiState.Success(Gson().fromJson("{\"id\":1}", OldUserProfile::class.java)))
        assertEquals(1, successes)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorShowsTheFirstServerErrorAndDoesNotMoveOn() = runBlocking {
        // The error carries the raw JSON body. The expected toast is the first entry of its errors
        // array, so the collector has to parse the body rather than show it as it is.
        collector.emit(RegistrationUiState.Error("{\"errors\":[\"The email has already been taken.\"]}"))
        assertEquals(0, successes)
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast())
    }
}
