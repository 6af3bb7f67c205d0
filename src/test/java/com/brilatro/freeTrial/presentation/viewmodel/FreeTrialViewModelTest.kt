/*
 * Tests that FreeTrialViewModel makes starting the free trial depend on sign-in. A guest only gets
 * a navigation effect to log in. A signed-in user triggers one activation, a success state and a
 * bottom-sheet effect. A real SavedPreferencesRepo over the Robolectric application supplies the
 * sign-in state, and a counting fake repository lets the assertions check the call count as well
 * as the view model's outputs.
 */
package com.brilatro.freeTrial.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository
import com.brilatro.freeTrial.domain.usecases.StartFreeTrialUseCase
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialIntentEvent
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialNavRoute
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class FreeTrialViewModelTest {

    /** Counts activations; the server grants the trial. */
    private class TrialRepo : FreeTrialRepository {
        /**
         * Number of activateFreeTrial calls: the guest test expects 0 and the signed-in test
         * expects 1.
         */
        var activations = 0
        override suspend fun activateFreeTrial(): NetworkState<String> {
            activations++
            return NetworkState.Success("trial started")
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repo = TrialRepo()
    /**
     * setUp installs this single thread as Dispatchers.Main, and tearDown closes it after
     * resetMain. Work the view model launches on Main therefore shares one thread with the test
     * body.
     */
    private val main = newSingleThreadContext("main")
    private lateinit var viewModel: FreeTrialViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(main)
        viewModel = FreeTrialViewModel(SavedPreferencesRepo(app), StartFreeTrialUseCase(repo))
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    /**
     * Runs a test body on that main thread with a 10-second limit, so effect.first() fails rather
     * than hangs when no effect is emitted.
     */
    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    @Test
    fun aGuestIsSentToLogInAndNoTrialIsStarted() = onMain {
        viewModel.handleIntent(FreeTrialIntentEvent.OnStartFreeTrialClicked)

        assertEquals(SideEffect.NavigateToScreen(FreeTrialNavRoute.LogInOrRegister), viewModel.effect.first())
        assertEquals(0, repo.activations)
        assertEquals(DataRetrieveUiState.InitialUiState, viewModel.freeTrialUiState.value)
    }

    @Test
    fun aSignedInUserStartsTheTrialAndSeesTheSuccessSheet() = onMain {
        // These two preference writes are the only difference from the guest test, so they are
        // what changes the outcome to a started trial.
        Appsharedpref(app).token = "token-1"
        Appsharedpref(app).user = """{"id":3,"first_name":"Sara"}"""

        viewModel.handleIntent(FreeTrialIntentEvent.OnStartFreeTrialClicked)

        assertEquals(SideEffect.NavigateToScreen(FreeTrialNavRoute.BottomSheetState(true)), viewModel.effect.first())
        assertEquals(1, repo.activations)
        assertEquals(DataRetrieveUiState.SuccessUiState(1), viewModel.freeTrialUiState.value)
    }
}
