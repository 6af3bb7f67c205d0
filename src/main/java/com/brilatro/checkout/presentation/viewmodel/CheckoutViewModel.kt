/*
 * Drives a checkout screen by holding the user's choices (payment method, saved card, wallet flag,
 * applied promo code) and exposing one StateFlow per remote operation: price summary, checkout,
 * saved cards, adding a card and code validation. Each operation launches in viewModelScope, sets
 * a loading state, awaits a use case that returns a NetworkState, and maps Success, Error or any
 * other result to a UI state. Saved cards load at construction, and the first card becomes the
 * default selection. A successful calculation stores the promo code the server returned, and
 * startCheckout and later recalculations reuse it; the clear methods return one-shot states to
 * idle or initial.
 */
package com.brilatro.checkout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.checkout.domain.usecase.AddNewCardUseCase
import com.brilatro.checkout.domain.usecase.CalculateCheckoutUseCase
import com.brilatro.checkout.domain.usecase.CheckoutUseCase
import com.brilatro.checkout.domain.usecase.GetSavedCardsUseCase
import com.brilatro.checkout.domain.usecase.ValidateCodeUseCase
import com.brilatro.checkout.presentation.uiState.CalculationSummaryUiState
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.checkout.presentation.uiState.ValidateCodeType
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckoutViewModel @Inject constructor(
    private val calculationUseCase: CalculateCheckoutUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val savedCardsUseCase: GetSavedCardsUseCase,
    private val addNewCardUseCase: AddNewCardUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase,
) : ViewModel() {

    /**
     * Read by both calculation and checkout when they launch; changing it does not recalculate
     * anything, so callers must call loadCalculationSummary again to see the new totals.
     */
    var useUseWallet: Boolean = false

    /**
     * Holds the code taken from the last successful calculation result. startCheckout sends only
     * this value, so a code reaches checkout only after a calculation has returned it.
     */
    private var appliedPromoCode: String? = null
    /**
     * Last successful summary, kept so that a reload can show the old figures in a refresh state
     * instead of an empty loading state; errors leave it in place.
     */
    private var calculationSummary: CalculationSummary? = null

    private val _selectedPaymentMethod = MutableStateFlow<PaymentMethod?>(null)
    var selectedPaymentMethod = _selectedPaymentMethod.asStateFlow()

    private val _selectedSavedCard = MutableStateFlow<SavedCard?>(null)
    var selectedSavedCard = _selectedSavedCard.asStateFlow()

    private val _summaryUiState =
        MutableStateFlow<CalculationSummaryUiState>(CalculationSummaryUiState.CalculationLoadingState)
    val summaryUiState: StateFlow<CalculationSummaryUiState> = _summaryUiState.asStateFlow()

    private val _checkoutUiState =
        MutableStateFlow<CheckoutUiState>(CheckoutUiState.CheckoutIdleState)
    val checkoutUiState: StateFlow<CheckoutUiState> = _checkoutUiState.asStateFlow()

    private val _userSavedCardsUiState =
        MutableStateFlow<DataRetrieveUiState<List<SavedCard>>>(DataRetrieveUiState.InitialUiState)
    val userSavedCardsUiState: StateFlow<DataRetrieveUiState<List<SavedCard>>> =
        _userSavedCardsUiState.asStateFlow()

    private val _addCardUiState =
        MutableStateFlow<DataRetrieveUiState<AddCardInfo>>(DataRetrieveUiState.InitialUiState)
    val addCardUiState: StateFlow<DataRetrieveUiState<AddCardInfo>> =
        _addCardUiState.asStateFlow()

    private val _validateCodeUiState =
        MutableStateFlow<DataRetrieveUiState<ValidateCodeResult>>(DataRetrieveUiState.InitialUiState)
    val validateCodeUiState: StateFlow<DataRetrieveUiState<ValidateCodeResult>> =
        _validateCodeUiState.asStateFlow()

    init {
        // Saved cards load as soon as the ViewModel is created, so the default card selection
        // exists before the user picks anything.
        loadUserSavedCards()
    }

    fun loadUserSavedCards() {
        viewModelScope.launch {
            _userSavedCardsUiState.value = DataRetrieveUiState.LoadingUiState
            when (val result = savedCardsUseCase()) {
                is NetworkState.Success -> {
                    _userSavedCardsUiState.value = DataRetrieveUiState.SuccessUiState(result.data)
                    // Every reload resets the selection to the first card, replacing any card
                    // chosen earlier; an empty list sets it to null.
                    _selectedSavedCard.value = result.data.firstOrNull()
                }

                else -> {
                    // Error details from the result are not passed on here, unlike in the other
                    // operations.
                    _userSavedCardsUiState.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    fun addNewCard() {
        viewModelScope.launch {
            _addCardUiState.value = DataRetrieveUiState.LoadingUiState
            when (val result = addNewCardUseCase()) {
                is NetworkState.Success -> {
                    _addCardUiState.value = DataRetrieveUiState.SuccessUiState(result.data)
                }

                is NetworkState.Error -> {
                    _addCardUiState.value = DataRetrieveUiState.ErrorUiState(result.error)
                }

                else -> {
                    _addCardUiState.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    fun clearAddCardUiState() {
        // A StateFlow replays its current value to each new collector, so resetting to the initial
        // state stops an add-card result from being handled twice.
        _addCardUiState.value = DataRetrieveUiState.InitialUiState
    }

    fun loadCalculationSummary(
        checkoutType: CheckoutType,
        planId: Int?,
        credits: Double?,
        promoCode: String? = null,
    ) {
        viewModelScope.launch {
            // On the first call no summary exists yet, so the state becomes
            // CalculationLoadingState; later calls become CalculationRefreshState carrying the
            // previous summary.
            _summaryUiState.value = calculationSummary?.let { summary ->
                CalculationSummaryUiState.CalculationRefreshState(summary)
            } ?: CalculationSummaryUiState.CalculationLoadingState
            // An explicit promoCode wins; null falls back to the stored code, so a recalculation
            // after a wallet or payment-method change keeps the discount.
            val codeToUse = promoCode ?: appliedPromoCode
            val paymentMethodId = _selectedPaymentMethod.value?.id
            when (val result = calculationUseCase(
                checkoutType = checkoutType,
                planId = planId,
                credits = credits,
                useWallet = useUseWallet,
                promoCode = codeToUse,
                paymentMethodId = paymentMethodId,
            )) {
                is NetworkState.Success -> {
                    _summaryUiState.value =
                        CalculationSummaryUiState.CalculationSuccessState(result.data)
                    calculationSummary = result.data
                    // Replaces the stored code with the one in the result, so the server's answer
                    // decides what startCheckout will send.
                    appliedPromoCode = result.data.promoCode
                    
                    // Update selected payment method if it was returned in the data
                    _selectedPaymentMethod.value?.let { current ->
                        val updated = result.data.paymentMethods?.find { it.id == current.id }
                        // If the server's list contains a method with the same id, the selection
                        // is swapped for that fresher object; otherwise the current selection
                        // stays unchanged.
                        if (updated != null) {
                            _selectedPaymentMethod.value = updated
                        }
                    }
                }

                is NetworkState.Error -> {
                    _summaryUiState.value =
                        CalculationSummaryUiState.CalculationErrorState(result.error)
                }

                else -> {
                    _summaryUiState.value =
                        CalculationSummaryUiState.CalculationErrorState()
                }
            }
        }
    }

    fun startCheckout(
        checkoutType: CheckoutType,
        planId: Int?,
        credits: Double?
    ) {
        viewModelScope.launch {
            _checkoutUiState.value = CheckoutUiState.CheckoutLoadingState
            // Takes no promo-code parameter and uses only the stored code, so checkout always
            // matches the last successful calculation.
            val codeToUse = appliedPromoCode
            val paymentMethodId = _selectedPaymentMethod.value?.id
            // Both ids are sent, and either may be null; updatePaymentMethod decides which of them
            // is set.
            val savedCardId = _selectedSavedCard.value?.id
            when (val result = checkoutUseCase(
                checkoutType = checkoutType,
                planId = planId,
                credits = credits,
                useWallet = useUseWallet,
                promoCode = codeToUse,
                paymentMethodId = paymentMethodId,
                savedCardId = savedCardId
            )) {
                is NetworkState.Success -> {
                    // Only the payment info from the result reaches the UI state.
                    _checkoutUiState.value =
                        CheckoutUiState.CheckoutSuccessState(result.data.checkoutPaymentInfo)

                }

                is NetworkState.Error -> {
                    _checkoutUiState.value =
                        CheckoutUiState.CheckoutErrorState(result.error)
                }

                else -> {
                    _checkoutUiState.value =
                        CheckoutUiState.CheckoutErrorState()
                }
            }
        }
    }

    fun clearCheckoutUiState() {
        // Resetting to idle stops a new collector from receiving the same success or error again.
        _checkoutUiState.value = CheckoutUiState.CheckoutIdleState
    }

    fun updatePaymentMethod(
        paymentMethod: PaymentMethod? = null,
        savedCard: SavedCard? = null
    ) {
        // Both values are always replaced together, so passing one argument clears the other; for
        // example, updatePaymentMethod(paymentMethod = m) sets the saved card to null.
        _selectedPaymentMethod.value = paymentMethod
        _selectedSavedCard.value = savedCard
    }

    fun onRemovePromo(
        checkoutType: CheckoutType,
        planId: Int?,
        credits: Double?
    ) {
        // Clearing is needed before recalculating, because a null promoCode argument falls back to
        // the stored code and would otherwise resend it.
        appliedPromoCode = null
        loadCalculationSummary(checkoutType, planId, credits)
    }

    fun validateCode(code: String, codeType: ValidateCodeType) {
        viewModelScope.launch {
            _validateCodeUiState.value = DataRetrieveUiState.LoadingUiState
            // The result is only published; it does not change the stored promo code, so a
            // validated code affects pricing only after it is passed to loadCalculationSummary.
            when (val result = validateCodeUseCase(code, codeType)) {
                is NetworkState.Success -> {
                    _validateCodeUiState.value = DataRetrieveUiState.SuccessUiState(result.data)
                }

                is NetworkState.Error -> {
                    _validateCodeUiState.value = DataRetrieveUiState.ErrorUiState(result.error)
                }

                else -> {
                    _validateCodeUiState.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    fun clearValidateCodeUiState() {
        // Returns validation to its initial state so that a finished result is not handled again
        // by a new collector.
        _validateCodeUiState.value = DataRetrieveUiState.InitialUiState
    }
}
