/*
 * Loads the top-up offer once when the ViewModel is created, then keeps the chosen credit count
 * and its price as Compose state that the UI reads and changes. Each credit change sends the
 * current count, the pricing tiers and the default per-credit price to ManageCreditsUseCase, and
 * stores the pair it returns. The credit summary is fetched on request into its own StateFlow,
 * separate from the list state. The selection and credit methods read topUpData, so they must only
 * run after a successful load; before that, the lateinit property is unset and reading it throws.
 */
package com.brilatro.planTopUps.presentation.viewmodels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.core.data.api.NetworkState
import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.domain.entity.TopUpData
import com.brilatro.planTopUps.domain.usecases.GetTopUpCreditSummaryUseCase
import com.brilatro.planTopUps.domain.usecases.GetTopUpListUseCase
import com.brilatro.planTopUps.domain.usecases.ManageCreditsUseCase
import com.brilatro.planTopUps.presentation.uiState.TopUpsCreditSummaryUiState
import com.brilatro.planTopUps.presentation.uiState.TopUpsListUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TopUpsViewModel @Inject constructor(
    private val getTopUpListUseCase: GetTopUpListUseCase,
    private val getTopUpCreditSummaryUseCase: GetTopUpCreditSummaryUseCase,
    private val manageCreditsUseCase: ManageCreditsUseCase
): ViewModel() {

    /**
     * Starts in the loading state; loadTopUpsList later replaces it with a success or error state.
     */
    private val _topUpsListUiState = MutableStateFlow<TopUpsListUiState>(TopUpsListUiState.TopUpsLoadingState)
    val topUpsListUiState: StateFlow<TopUpsListUiState> = _topUpsListUiState

    private val _creditsSummaryState = MutableStateFlow<TopUpsCreditSummaryUiState>(TopUpsCreditSummaryUiState.IdleState)
    val creditsSummaryState: StateFlow<TopUpsCreditSummaryUiState> = _creditsSummaryState

    /**
     * Assigned only when the list loads successfully.
     */
    private lateinit var topUpData:TopUpData
    private var selectedCreditPricing: CreditPricing? = null

    /**
     * Holds 1 until a successful load replaces it with the calculated value.
     */
    private val _selectedCredits = mutableStateOf(1)
    val selectedCredits: State<Int> = _selectedCredits
    private val _price = mutableStateOf(0.0)
    val price: State<Double> = _price

    init { loadTopUpsList()}

    private fun loadTopUpsList() {
        viewModelScope.launch {
            _topUpsListUiState.value = TopUpsListUiState.TopUpsLoadingState
            val response = getTopUpListUseCase()
            if (response is NetworkState.Success){
                this@TopUpsViewModel.topUpData = response.data
                // The first pricing tier becomes the default selection; with a null or empty list
                // nothing is selected.
                selectedCreditPricing = topUpData.creditPricing?.firstOrNull()

                updateCreditsAndPrice()

                _selectedCredits.value = topUpData.minValue

                // The final credits and price come from minValue run through the tiers; with no
                // tier list both fall back to 0 and 0.0.
                val (credits, price) = topUpData.creditPricing?.let {
                    manageCreditsUseCase.calculateInitialPrice(
                        topUpData.minValue,
                        it,
                        topUpData.pricePerCreditDefaultValue
                    )
                } ?: Pair(0,0.0)

                _selectedCredits.value = credits
                _price.value = price

                // Set last, so the values computed above are already in place when the UI sees the
                // success state.
                _topUpsListUiState.value = TopUpsListUiState.TopUpsSuccessState(creditItems = response.data)
            } else {
                // Any other non-success result still becomes an error state, just without an error
                // payload.
                when (response){
                    is NetworkState.Error -> _topUpsListUiState.value = TopUpsListUiState.TopUpsErrorState(errorMsg = response.error)
                    else -> _topUpsListUiState.value = TopUpsListUiState.TopUpsErrorState()
                }
            }
        }
    }

    private fun updateCreditsAndPrice() {
        // Does nothing when no tier is selected or the tier's minCredits is not below maxValue,
        // leaving credits and price unchanged.
        selectedCreditPricing?.let { pricing ->
            if (pricing.minCredits < topUpData.maxValue) {
                _selectedCredits.value = pricing.minCredits

                // Use the empty list if creditPricing is null
                val creditPricingList = topUpData.creditPricing ?: emptyList()
                // A null tier list is passed as an empty list here, so a price is still
                // calculated, unlike the other methods, which fall back to 0 and 0.0.
                manageCreditsUseCase.calculateInitialPrice(
                    pricing.minCredits,
                    creditPricingList,
                    topUpData.pricePerCreditDefaultValue
                ).let { (credits, price) ->
                    _selectedCredits.value = credits
                    _price.value = price
                }
            }
        }
    }

    fun selectCreditPricing(creditPricing: CreditPricing) {
        // Tiers that start at or above the maximum are ignored; for example, with maxValue 100, a
        // tier whose minCredits is 100 keeps the previous selection.
        if (creditPricing.minCredits < topUpData.maxValue) {
            selectedCreditPricing = creditPricing
            updateCreditsAndPrice()
        }
    }

    fun setSelectedCredits(credits: Int) {
        // Without a tier list, this resets the selection to 0 credits and 0.0.
        val result = topUpData.creditPricing?.let {
            manageCreditsUseCase.setCredits(
                credits,
                it,
                topUpData.pricePerCreditDefaultValue
            )
        } ?: Pair(0, 0.0)

        _selectedCredits.value = result.first
        _price.value = result.second
    }

    fun incrementCredits() {
        val result = topUpData.creditPricing?.let {
            // Passes maxValue as the upper bound; the use case decides the resulting count and
            // price.
            manageCreditsUseCase.incrementCredits(
                _selectedCredits.value,
                it,
                topUpData.maxValue,
                topUpData.pricePerCreditDefaultValue
            )
        } ?: Pair(0, 0.0)

        _selectedCredits.value = result.first
        _price.value = result.second
    }

    fun decrementCredits() {
        val result = topUpData.creditPricing?.let {
            // Passes minValue as the lower bound for the step down.
            manageCreditsUseCase.decrementCredits(
                _selectedCredits.value,
                it,
                topUpData.minValue,
                topUpData.pricePerCreditDefaultValue
            )
        } ?: Pair(0, 0.0)


        _selectedCredits.value = result.first
        _price.value = result.second
    }

    fun loadTopUpsCreditsSummary(credits: Int) {
        // Does not depend on topUpData, and each call shows the loading state before its response
        // arrives.
        viewModelScope.launch {
            _creditsSummaryState.value = TopUpsCreditSummaryUiState.LoadingState
            val response = getTopUpCreditSummaryUseCase(credits)
            if (response is NetworkState.Success){
                _creditsSummaryState.value = TopUpsCreditSummaryUiState.DataRetrievedState(creditSummary = response.data)
            } else {
                when (response){
                    is NetworkState.Error -> _creditsSummaryState.value = TopUpsCreditSummaryUiState.ErrorState(errorMsg = response.error)
                    else -> _creditsSummaryState.value = TopUpsCreditSummaryUiState.ErrorState()
                }
            }
        }
    }

    fun clearError() {
        // Returns the summary to idle whatever its current state, including a summary that was
        // already retrieved.
        _creditsSummaryState.value = TopUpsCreditSummaryUiState.IdleState
    }
}
