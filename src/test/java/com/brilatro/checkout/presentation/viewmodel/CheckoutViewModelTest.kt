/*
 * Tests CheckoutViewModel's summary and checkout flows against a fake CheckoutRepo. The fake
 * records every body it is given and answers a checkout with a pending status and a payment link.
 * The view model exposes its summary and checkout states as StateFlows, and the tests wait with
 * first for the state they need, so intermediate states do not fail them. Between steps, the tests
 * set the fake's promoInResult, calculationGate and checkoutError to steer its next answer.
 * Dispatchers.Main is a single thread that the test body also runs on.
 */
package com.brilatro.checkout.presentation.viewmodel

import android.app.Application
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.SubscriptionData
import com.brilatro.checkout.domain.entity.SuccessCheckoutStatus
import com.brilatro.checkout.domain.entity.TopUpsData
import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.checkout.domain.usecase.AddNewCardUseCase
import com.brilatro.checkout.domain.usecase.CalculateCheckoutUseCase
import com.brilatro.checkout.domain.usecase.CheckoutUseCase
import com.brilatro.checkout.domain.usecase.GetSavedCardsUseCase
import com.brilatro.checkout.domain.usecase.ValidateCodeUseCase
import com.brilatro.checkout.presentation.uiState.CalculationSummaryUiState
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.core.data.api.NetworkState
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class CheckoutViewModelTest {

    /** Answers like the payment service does before anything is paid: a payment link, no success. */
    private class PendingPaymentRepo : CheckoutRepo {
        /**
         * Every body sent to checkoutCalculations, in order. Tests read last() to see what the
         * latest recalculation asked for.
         */
        val calculated = mutableListOf<CheckoutData>()
        /**
         * Every body sent to checkout, in order.
         */
        val checkedOut = mutableListOf<CheckoutData>()
        /**
         * The promo code the next summary reports, set apart from the one the request sent, so a
         * test can tell the requested code from the server's.
         */
        var promoInResult: String? = null
        /**
         * When set, checkoutCalculations records the body and then suspends until the deferred
         * completes, which holds the view model in its refresh state.
         */
        var calculationGate: CompletableDeferred<Unit>? = null
        /**
         * When non-null, checkout returns it as a NetworkState.Error instead of the payment link.
         */
        var checkoutError: String? = null

        override suspend fun checkoutCalculations(body: CheckoutData): NetworkState<CalculationSummary> {
            calculated += body
            // The body is recorded before awaiting, so a test can see the request while the answer
            // is still held back.
            calculationGate?.await()
            return NetworkState.Success(summary(promoInResult))
        }

        override suspend fun checkout(body: CheckoutData): NetworkState<SuccessCheckoutStatus> {
            checkedOut += body
            checkoutError?.let { return NetworkState.Error(it) }
            return NetworkState.Success(
                SuccessCheckoutStatus("pending", CheckoutPaymentInfo("https://pay.example/p/1", null, "card"))
            )
        }

        override suspend fun getUserSavedCards(): NetworkState<List<SavedCard>> = NetworkState.Success(emptyList())
        override suspend fun validatePromoCode(promoCode: String): NetworkState<ValidateCodeResult> = NetworkState.Error(null)
        override suspend fun addReferralCode(referralCode: String): NetworkState<ValidateCodeResult> = NetworkState.Error(null)
        override suspend fun addNewCard(paymentChannel: PaymentChannel): NetworkState<AddCardInfo> = NetworkState.Error(null)
        override suspend fun checkPaymentStatus(paymentId: Int, isAddCard: Boolean): NetworkState<PaymentStatus> =
            NetworkState.Success(PaymentStatus.Pending)
    }

    private val repo = PendingPaymentRepo()
    private val main = newSingleThreadContext("main")
    /**
     * Built in setUp after setMain, so any Main-bound work the view model starts runs on the test
     * thread.
     */
    private lateinit var viewModel: CheckoutViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(main)
        viewModel = CheckoutViewModel(
            CalculateCheckoutUseCase(repo), CheckoutUseCase(repo), GetSavedCardsUseCase(repo),
            AddNewCardUseCase(repo), ValidateCodeUseCase(repo),
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    /** The test body runs on the view model's main thread, so each step of it sees whole updates. */
    private fun onMain(block: suspend () -> Unit) = runBlocking(main) { withTimeout(10_000) { block() } }

    /**
     * Suspends until the current or a later value matches. A StateFlow hands its current value to
     * a new collector first, so a state that has already been reached is returned at once.
     */
    private suspend fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = first(predicate)

    @Test
    fun theServersPromoCodeIsCheckedOutUntilRemovedAndCheckoutOnlyHandsOverThePaymentLink() = onMain {
        repo.promoInResult = "SAVE10"
        // The request sends "save10" while the fake's summary reports "SAVE10". Checkout is
        // expected to use the server's form.
        viewModel.loadCalculationSummary(CheckoutType.Subscribe, planId = 7, credits = null, promoCode = "save10")
        viewModel.summaryUiState.await { it is CalculationSummaryUiState.CalculationSuccessState }
        assertEquals("save10", repo.calculated.last().promoCode)

        viewModel.startCheckout(CheckoutType.Subscribe, planId = 7, credits = null)
        val state = viewModel.checkoutUiState.await { it is CheckoutUiState.CheckoutSuccessState }
        assertEquals("https://pay.example/p/1", (state as CheckoutUiState.CheckoutSuccessState).paymentInfo!!.paymentUrl)
        assertEquals(7, (repo.checkedOut.last() as SubscriptionData).planId)
        // The checkout body carries the summary's promo code, not the one passed to
        // loadCalculationSummary.
        assertEquals("SAVE10", repo.checkedOut.last().promoCode)

        repo.promoInResult = null
        // Removing the promo recalculates with the arguments given here, a top-up of 25 credits,
        // which is why the last body is TopUpsData.
        viewModel.onRemovePromo(CheckoutType.TopUps, planId = null, credits = 25.0)
        // Waiting for a null promo code skips any success state that still shows SAVE10.
        viewModel.summaryUiState.await { it is CalculationSummaryUiState.CalculationSuccessState && it.summary.promoCode == null }
        assertNull(repo.calculated.last().promoCode)
        assertEquals(25.0, (repo.calculated.last() as TopUpsData).credits, 0.0)
    }

    @Test
    fun aRecalculationKeepsShowingThePreviousSummaryAndCheckoutErrorsReachTheScreen() = onMain {
        viewModel.loadCalculationSummary(CheckoutType.Subscribe, planId = 7, credits = null)
        viewModel.summaryUiState.await { it is CalculationSummaryUiState.CalculationSuccessState }

        // The next calculation waits for this deferred, so the in-between state can be observed.
        repo.calculationGate = CompletableDeferred()
        // Expected to reach the next calculation body as useWallet true.
        viewModel.useUseWallet = true
        viewModel.loadCalculationSummary(CheckoutType.Subscribe, planId = 7, credits = null)
        // Lets the launched calculation run up to the gate on the shared thread before the state
        // is read.
        yield()
        // A second calculation after a success enters CalculationRefreshState while the gate holds
        // back the answer.
        assertTrue(viewModel.summaryUiState.value is CalculationSummaryUiState.CalculationRefreshState)
        repo.calculationGate!!.complete(Unit)
        viewModel.summaryUiState.await { it !is CalculationSummaryUiState.CalculationRefreshState }
        assertEquals(true, repo.calculated.last().useWallet)

        // The next checkout fails with this message.
        repo.checkoutError = "card declined"
        viewModel.startCheckout(CheckoutType.Subscribe, planId = 7, credits = null)
        val state = viewModel.checkoutUiState.await { it is CheckoutUiState.CheckoutErrorState }
        assertEquals("card declined", (state as CheckoutUiState.CheckoutErrorState).errorMsg)
        // The reset is expected to take effect before this call returns, since the value is read
        // right after it.
        viewModel.clearCheckoutUiState()
        assertEquals(CheckoutUiState.CheckoutIdleState, viewModel.checkoutUiState.value)
    }

    private companion object {
        /**
         * Every calculation gets this summary, and only promoCode follows promoInResult. Its
         * figures add up: 260.87 plus 39.13 VAT is 300.0.
         */
        fun summary(promoCode: String?) = CalculationSummary(
            price = 300.0, discount = null, totalPriceWithoutVat = 260.87, totalPrice = 300.0,
            vatPercentage = 15.0, vatAmount = 39.13, walletAmount = 0.0, usedWalletAmount = 0.0,
            planName = "40 credits", validUntilDate = null, validDurationInDays = 30,
            bonusCredits = null, planId = 7, promoCodeId = null, promoCode = promoCode,
            paymentMethods = null,
        )
    }
}
