/*
 * Turns free-trial screen events into one-shot navigation effects and a load state. Every event
 * goes through handleIntent, and only a start click by a logged-in user runs activateFreeTrial.
 * That call moves freeTrialUiState from loading to success or error and emits a follow-up effect,
 * after which clearUiState can reset the state.
 */
package com.brilatro.freeTrial.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.freeTrial.domain.usecases.StartFreeTrialUseCase
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialIntentEvent
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialNavRoute
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FreeTrialViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val startFreeTrialUseCase: StartFreeTrialUseCase,

) : ViewModel() {

    /**
     * As a StateFlow, this replays its current value to each new collector, so a finished result
     * stays visible until clearUiState resets it.
     */
    private val _freeTrialUiState =
        MutableStateFlow<DataRetrieveUiState<Any>>(DataRetrieveUiState.InitialUiState)
    val freeTrialUiState = _freeTrialUiState.asStateFlow()

    /**
     * The channel is buffered, so sends rarely suspend, and receiveAsFlow hands each effect to a
     * single collector once, unlike the state above.
     */
    private val _effect = Channel<SideEffect<FreeTrialNavRoute>>(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()


    fun handleIntent(event: FreeTrialIntentEvent) {
        viewModelScope.launch {
            when(event){
                FreeTrialIntentEvent.GoBack -> {_effect.send(SideEffect.NavigateToScreen(FreeTrialNavRoute.GoBack))}
                FreeTrialIntentEvent.OnExploreClick -> { _effect.send(SideEffect.NavigateToScreen(FreeTrialNavRoute.OnExplore)) }
                FreeTrialIntentEvent.OnStartFreeTrialClicked -> {
                    val isUserLogin = preferencesRepo.isLoggedInUser()
                    if (isUserLogin){
                        // activateFreeTrial starts its own coroutine, so this one ends without
                        // waiting for the request.
                        activateFreeTrial()
                    }else{_effect.send(SideEffect.NavigateToScreen(FreeTrialNavRoute.LogInOrRegister))}
                }
                is FreeTrialIntentEvent.ConfirmBottomSheet -> { _effect.send(SideEffect.NavigateToScreen(FreeTrialNavRoute.BottomSheetState(event.showSheet))) }
            }
        }
    }

    private fun activateFreeTrial() {
        viewModelScope.launch {
            _freeTrialUiState.value = DataRetrieveUiState.LoadingUiState
            when(val response = startFreeTrialUseCase()){
                is NetworkState.Success -> {
                    // The payload is only the constant 1, so success is conveyed by the state type
                    // and the bottom sheet opened next.
                    _freeTrialUiState.value = DataRetrieveUiState.SuccessUiState(1)
                    _effect.send(SideEffect.NavigateToScreen(FreeTrialNavRoute.BottomSheetState(true)))
                }
                is NetworkState.Error -> {
                    _freeTrialUiState.value = DataRetrieveUiState.ErrorUiState(response.error)
                    _effect.send(SideEffect.ShowMessage(response.error))
                }
                else -> {
                    // Any network state other than Success or Error is treated as a failure, with
                    // a default error state and message.
                    _freeTrialUiState.value = DataRetrieveUiState.ErrorUiState()
                    _effect.send(SideEffect.ShowMessage())
                }
            }
        }
    }

    fun clearUiState() {
        _freeTrialUiState.value = DataRetrieveUiState.InitialUiState
    }

}
