/*
 * Drives the switch-to-credits screen. It loads a credits summary and a list of top providers
 * through use cases, runs the switch action, and turns user intents into one-time navigation or
 * message effects. The summary state is a StateFlow that starts in loading. Top providers are
 * published through LiveData, and the switch action has its own boolean loading flow. Effects go
 * through a buffered channel read with receiveAsFlow, so each effect reaches only one collector.
 */
package com.brilatro.planSwithing.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.planSwithing.domain.entity.TopProviderData
import com.brilatro.planSwithing.domain.usecases.GetSwitchCreditsSummaryUseCase
import com.brilatro.planSwithing.domain.usecases.GetTopProvider
import com.brilatro.planSwithing.domain.usecases.SwitchNowToCreditsUseCase
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowIntentEvent
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowNavRoute
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowSideEffect
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SwitchNowViewModel @Inject constructor(
    private val getSwitchCreditsSummaryUseCase: GetSwitchCreditsSummaryUseCase,
    private val switchNowToCreditsUseCase: SwitchNowToCreditsUseCase,
    private val getTopProviders: GetTopProvider,
) : ViewModel() {
    /**
     * True only while switchNowToCredits is waiting on its use case, so the UI can show progress
     * for the action separately from the summary load.
     */
    private val _actionLoadingState = MutableStateFlow(false)
    val actionLoadingState = _actionLoadingState.asStateFlow()
    private val _creditsSummaryState =
        MutableStateFlow<SwitchNowUiState>(SwitchNowUiState.SwitchNowLoadingState)
    val creditsSummaryState: StateFlow<SwitchNowUiState> = _creditsSummaryState
    private val _topProviderUiState = MutableLiveData<DataRetrieveUiState<TopProviderData>>()
    val topProviderUiState: MutableLiveData<DataRetrieveUiState<TopProviderData>>
        get() = _topProviderUiState
    /**
     * Effects sent while nothing is collecting wait in the buffer until a collector starts. send
     * only suspends once the buffer is full.
     */
    private val _effect: Channel<SwitchNowSideEffect<SwitchNowNavRoute>> =
        Channel(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()

    /**
     * Goes back to the loading state before every call, so a reload shows progress again. planId
     * is passed to the use case unchanged, and null is the default. Success data, a
     * SwitchToCreditsSummary, goes into the success state. Any result other than Success or Error
     * becomes an error state with no error value.
     */
    fun loadCreditsSummary(planId: Int? = null) {
        viewModelScope.launch {
            _creditsSummaryState.value = SwitchNowUiState.SwitchNowLoadingState
            when (val state = getSwitchCreditsSummaryUseCase.invoke(planId)) {
                is NetworkState.Success -> {
                    _creditsSummaryState.value =
                        SwitchNowUiState.SwitchNowSuccessState(
                            state.data
                        )
                }

                is NetworkState.Error -> {
                    _creditsSummaryState.value = SwitchNowUiState.SwitchNowErrorState(state.error)
                }

                else -> _creditsSummaryState.value = SwitchNowUiState.SwitchNowErrorState()
            }
        }
    }

     fun getTopProviders(){
        viewModelScope.launch {
            // Error and any other result both give the same ErrorUiState, so the error detail is
            // not passed on.
            when(val state=getTopProviders.invoke()){
                is NetworkState.Success-> _topProviderUiState.setValue(DataRetrieveUiState.SuccessUiState(state.data))
                is NetworkState.Error-> _topProviderUiState.setValue(DataRetrieveUiState.ErrorUiState())
                else->_topProviderUiState.setValue(DataRetrieveUiState.ErrorUiState())
            }
        }
     }



    fun handleIntent(event: SwitchNowIntentEvent) {
        when (event) {
            SwitchNowIntentEvent.SwitchToCredits -> switchNowToCredits()
            // KeepCurrentPlan and GoBack both lead to the same GoBack route.
            SwitchNowIntentEvent.KeepCurrentPlan, SwitchNowIntentEvent.GoBack -> sideEffectNavHandler(
                SwitchNowNavRoute.GoBack
            )

            SwitchNowIntentEvent.ShowFAQs -> sideEffectNavHandler(
                SwitchNowNavRoute.Faqs
            )
        }
    }

    /**
     * Runs in a coroutine because Channel.send suspends, which lets handleIntent stay a plain
     * function.
     */
    private fun sideEffectNavHandler(route: SwitchNowNavRoute) {
        viewModelScope.launch {
            _effect.send(SwitchNowSideEffect.NavigateToScreen(route))
        }
    }

    fun switchNowToCredits() {
        viewModelScope.launch {
            // The flag is cleared before the result is checked, so the confirmation or message
            // effect is sent after the indicator turns off. Success data, a User, goes to
            // ConfirmSwitching. A result that is neither Success nor Error gives ShowMessage with
            // no argument.
            _actionLoadingState.value = true
            val state = switchNowToCreditsUseCase.invoke()
            _actionLoadingState.value = false
            when (state) {
                is NetworkState.Success -> _effect.send(
                    SwitchNowSideEffect.ConfirmSwitching(
                        state.data
                    )
                )

                is NetworkState.Error -> _effect.send(SwitchNowSideEffect.ShowMessage(state.error))
                else -> _effect.send(SwitchNowSideEffect.ShowMessage())
            }
        }
    }
}
