/*
 * Drives MyPlanViewModel's package pause and resume flow against an in-memory PlansRepo. Each test
 * feeds a package user through updateAccountInfo, calls onChangePackagePlanStatus, and then
 * watches subscriptionUiState, sideEffect and planStatusChangeLoadingState. The repo records each
 * (subscriptionId, pause) pair and answers either with a fresh user whose package carries the
 * requested paused flag, or with an error when error is set. Before each test, Dispatchers.Main is
 * replaced by a single test thread, and it is restored afterwards. Each test body runs on that
 * same thread under a ten-second timeout.
 */
package com.brilatro.plans.presentation.viewmodels

import android.app.Application
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.entity.CreditSummary
import com.brilatro.plans.domain.repository.PlansRepo
import com.brilatro.plans.domain.usecases.AutoRenewPlanUseCase
import com.brilatro.plans.domain.usecases.ChangePlanStatusUseCase
import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase
import com.brilatro.plans.domain.usecases.GetSwitchToCreditsPlansUseCase
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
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
class MyPlanViewModelTest {

    /** Pauses or resumes the package as asked and answers with the updated user, unless told to fail. */
    private class PackagePlanRepo : PlansRepo {
        /**
         * Calls are appended in order, so assertions check both the subscription id sent and the
         * sequence of pause and resume requests.
         */
        val statusCalls = mutableListOf<Pair<Int, Boolean>>()
        /**
         * When non-null, changeUserPlanStatus still records the call, then returns this text as an
         * error.
         */
        var error: String? = null

        override suspend fun changeUserPlanStatus(subscriptionId: Int, pause: Boolean): NetworkState<User> {
            statusCalls += subscriptionId to pause
            error?.let { return NetworkState.Error(it) }
            // Success echoes pause into isPaused, so the returned user reflects exactly what was
            // asked.
            return NetworkState.Success(packageUser(isPaused = pause))
        }

        /**
         * These tests rely only on changeUserPlanStatus; the remaining calls answer with an error.
         */
        override suspend fun getPlans(): NetworkState<List<CreditPlan>> = NetworkState.Error("not asked")
        override suspend fun getCreditSummaryData(planId: Int): NetworkState<CreditSummary> = NetworkState.Error("not asked")
        override suspend fun toggleUserPlanAutoRenew(isAutoRenew: Boolean, planId: Int): NetworkState<User> =
            NetworkState.Error("not asked")
    }

    private val repo = PackagePlanRepo()
    /**
     * This one thread serves as both Dispatchers.Main and the runBlocking context, so view model
     * coroutines and test code run on the same thread.
     */
    private val main = newSingleThreadContext("main")
    private lateinit var viewModel: MyPlanViewModel

    @Before
    fun setUp() {
        // This must happen before the view model is built, because viewModelScope dispatches on
        // Dispatchers.Main.
        Dispatchers.setMain(main)
        viewModel = MyPlanViewModel(
            AutoRenewPlanUseCase(repo), ChangePlanStatusUseCase(repo),
            GetCreditSummaryUseCase(repo), GetSwitchToCreditsPlansUseCase(repo),
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // The thread is closed only after resetMain, so Main no longer points at it.
        main.close()
    }

    /**
     * withTimeout turns a state that never arrives into a failure after 10 seconds instead of a
     * hang.
     */
    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    /**
     * Suspends until the state is a package subscription whose plan's paused flag equals paused,
     * skipping every other value.
     */
    private suspend fun awaitPaused(paused: Boolean) = viewModel.subscriptionUiState.first {
        (it as? SubscriptionUiState.PackageSubscriptionState)?.plan?.isPaused == paused
    }

    @Test
    fun aRunningPackageIsPausedThenResumedForItsOwnSubscription() = onMain {
        // The user's package has id 7 but subscriptionId 42; the calls below must carry 42.
        viewModel.updateAccountInfo(NetworkState.Success(packageUser(isPaused = false)))

        viewModel.onChangePackagePlanStatus()
        awaitPaused(true)
        assertEquals(listOf(42 to true), repo.statusCalls)

        // The second call starts from the now paused state, so it asks to resume, and the repo
        // sees 42 to false.
        viewModel.onChangePackagePlanStatus()
        awaitPaused(false)
        assertEquals(listOf(42 to true, 42 to false), repo.statusCalls)
    }

    @Test
    fun aRefusedStatusChangeKeepsThePlanAsItWasAndShowsTheServersMessage() = onMain {
        viewModel.updateAccountInfo(NetworkState.Success(packageUser(isPaused = false)))
        // Set before the call, so the repo records the request and then returns this message.
        repo.error = "cannot pause twice a month"

        viewModel.onChangePackagePlanStatus()

        // The server's text reaches the screen unchanged as a ShowMessage side effect.
        assertEquals(SideEffect.ShowMessage("cannot pause twice a month"), viewModel.sideEffect.first())
        assertEquals(false, viewModel.planStatusChangeLoadingState.value)
        // The state still holds the user given before the failed call, with isPaused false.
        assertEquals(false, (viewModel.subscriptionUiState.value as SubscriptionUiState.PackageSubscriptionState).plan.isPaused)
    }

    private companion object {
        /**
         * Builds the package user; only isPaused varies between calls.
         */
        fun packageUser(isPaused: Boolean) = User(
            id = 1, name = "Sara Ali", firstName = "Sara", lastName = "Ali", imageUrl = null, email = null,
            phoneNumber = "500000000", gender = null, nationalId = null, referral = null, creditAmount = null,
            subscriptionType = UserSubscriptionType.PackageSubscription,
            subscriptionOldPackage = SubscriptionOldPackage(
                id = 7, subscriptionId = 42, name = "Gold", imageUrl = "", validUntilDate = "2027-01-31",
                switchingBonusPercentage = 20, isPaused = isPaused,
            ),
        )
    }
}
