/*
 * Runs TopUpsViewModel against a fake TopUpsRepo with fixed results, on a single-thread dispatcher
 * installed as Main. onMain runs each test body on that same thread under a ten-second timeout, so
 * the view model's main coroutines and the test's reads never run at the same time. Tests cover
 * the starting selection, switching tiers, stepping at the maximum, and how list and summary
 * failures become error states.
 */
package com.brilatro.planTopUps.presentation.viewmodels

import android.app.Application
import com.brilatro.core.data.api.NetworkState
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.domain.entity.TopUpData
import com.brilatro.planTopUps.domain.repository.TopUpsRepo
import com.brilatro.planTopUps.domain.usecases.CalculatePriceUseCase
import com.brilatro.planTopUps.domain.usecases.GetTopUpCreditSummaryUseCase
import com.brilatro.planTopUps.domain.usecases.GetTopUpListUseCase
import com.brilatro.planTopUps.domain.usecases.ManageCreditsUseCase
import com.brilatro.planTopUps.presentation.uiState.TopUpsCreditSummaryUiState
import com.brilatro.planTopUps.presentation.uiState.TopUpsListUiState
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
class TopUpsViewModelTest {

    /**
     * The third tier, 50 to 80 at 1.0, is inactive and starts at the list maximum of 50.
     */
    private val tiers = listOf(
        CreditPricing(1, 1, 10, 2.0, true),
        CreditPricing(2, 11, 50, 1.5, true),
        CreditPricing(3, 50, 80, 1.0, false),
    )

    /**
     * Returns the fixed results; the credits argument is ignored.
     */
    private class Repo(val list: NetworkState<TopUpData>, val summary: NetworkState<TopUpsCreditSummaryModel>) : TopUpsRepo {
        override suspend fun getTopUpList() = list
        override suspend fun getTopUpsCreditsSummaryData(credits: Int) = summary
    }

    /**
     * A dedicated thread; tearDown closes it after resetMain so the thread does not outlive the
     * test.
     */
    private val main = newSingleThreadContext("main")

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    private fun viewModel(repo: TopUpsRepo) = TopUpsViewModel(
        GetTopUpListUseCase(repo), GetTopUpCreditSummaryUseCase(repo), ManageCreditsUseCase(CalculatePriceUseCase())
    )

    /**
     * runBlocking on main puts the test body on the same thread as the view model's Main work.
     */
    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    @Test
    fun selectionStartsAtTheMinimumAndTiersAtTheMaximumAreIgnored() = onMain {
        // The list gives a maximum of 50, a minimum of 5 and a default price of 3.0; the summary
        // request always fails.
        val vm = viewModel(Repo(NetworkState.Success(TopUpData(50, 5, 3.0, tiers)), NetworkState.Error("no summary")))
        // Waits for the list to load before reading the selection.
        vm.topUpsListUiState.first { it is TopUpsListUiState.TopUpsSuccessState }
        // Selection starts at the minimum of 5, priced in the first tier: 5 × 2.0 = 10.0.
        assertEquals(5, vm.selectedCredits.value)
        assertEquals(10.0, vm.price.value, 0.0)

        // Choosing the second tier jumps to its lower bound of 11: 11 × 1.5 = 16.5.
        vm.selectCreditPricing(tiers[1])
        assertEquals(11, vm.selectedCredits.value)
        assertEquals(16.5, vm.price.value, 0.0)
        // The inactive third tier is ignored and the selection stays at 11.
        vm.selectCreditPricing(tiers[2])
        assertEquals(11, vm.selectedCredits.value)

        // At 50 the increment is refused, and the price stays 50 × 1.5 = 75.0.
        vm.setSelectedCredits(50)
        vm.incrementCredits()
        assertEquals(50, vm.selectedCredits.value)
        assertEquals(75.0, vm.price.value, 0.0)
    }

    @Test
    fun failuresBecomeErrorStatesAndClearingReturnsTheSummaryToIdle() = onMain {
        val vm = viewModel(Repo(NetworkState.Error("closed"), NetworkState.Error("too many credits")))
        // The first state after loading is the error, carrying the repository's message.
        val list = vm.topUpsListUiState.first { it !is TopUpsListUiState.TopUpsLoadingState }
        assertEquals(TopUpsListUiState.TopUpsErrorState("closed"), list)

        // 500 credits are requested; the fake repository returns its error whatever the count.
        vm.loadTopUpsCreditsSummary(500)
        val summary = vm.creditsSummaryState.first { it is TopUpsCreditSummaryUiState.ErrorState }
        assertEquals("too many credits", (summary as TopUpsCreditSummaryUiState.ErrorState).errorMsg)
        // clearError returns the summary to Idle at once, so value is read without waiting.
        vm.clearError()
        assertEquals(TopUpsCreditSummaryUiState.IdleState, vm.creditsSummaryState.value)
    }
}
