/*
 * Loads a provider's details into a state flow and turns user intents into one-shot side effects.
 * getProviderDetails moves the state through Loading to Success or Error. handleIntent maps each
 * ProviderIntentEvent to a navigation or bottom-sheet effect and sends it through a buffered
 * channel. A picture tap also stores its index in initPictureIndex before its effect is sent.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.domain.usecases.GetProviderDetails
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSideEffect
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsUiState
import com.brilatro.providerdetails.presentation.uistate.ProviderIntentEvent
import com.brilatro.providerdetails.presentation.uistate.ProviderRoute
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProviderDetailsViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val getProviderDetails: GetProviderDetails,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress before the first fetch finishes.
     */
    private val _providerDetailsUIState =
        MutableStateFlow<ProviderDetailsUiState>(value = ProviderDetailsUiState.Loading)
    val providerDetailsUIState: StateFlow<ProviderDetailsUiState>
        get() = _providerDetailsUIState.asStateFlow()

    /**
     * Reads the saved city name on every call, not from a cached copy, and returns null unchanged.
     */
    fun getCityName(): String? = preferencesRepo.getSelectedCityName()

    /**
     * A buffered channel keeps effects until they are collected. Through receiveAsFlow, each
     * effect reaches only one collector and is not replayed, unlike the state flow.
     */
    private val _effect: Channel<ProviderDetailsSideEffect> = Channel(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()

    /**
     * The index of the last tapped picture. It stays 0 until the first OnPictureClick.
     */
    var initPictureIndex = 0

    /**
     * With isLoading set to false, a refresh keeps the current content on screen until the new
     * result replaces it.
     */
    fun getProviderDetails(providerId: Int, isLoading: Boolean = true) {
        viewModelScope.launch {
            if (isLoading) {
                _providerDetailsUIState.emit(ProviderDetailsUiState.Loading)
            }
            val result = getProviderDetails.invoke(providerId = providerId)

            if (result is NetworkState.Success) {
                val state = ProviderDetailsUiState.Success(providerDetails = result.data)
                _providerDetailsUIState.emit(state)
            } else if (result is NetworkState.Error) {
                // A null error message becomes an empty string through orEmpty.
                _providerDetailsUIState.emit(ProviderDetailsUiState.Error(errorMsg = result.error.orEmpty()))
            } else {
                // Any NetworkState other than Success or Error falls back to an Error with default
                // arguments.
                _providerDetailsUIState.emit(ProviderDetailsUiState.Error())
            }
        }
    }

    /**
     * Each event runs in its own coroutine. send suspends only when the buffer is full.
     */
    fun handleIntent(event: ProviderIntentEvent) {
        viewModelScope.launch {
            when (event) {
                ProviderIntentEvent.GoBack ->
                    _effect.send(element = ProviderDetailsSideEffect.NavigateToScreen(route = ProviderRoute.GoBack))

                ProviderIntentEvent.ShareProvider ->
                    _effect.send(element = ProviderDetailsSideEffect.NavigateToScreen(route = ProviderRoute.Share))

                is ProviderIntentEvent.OnBranchClick ->
                    _effect.send(
                        element = ProviderDetailsSideEffect.NavigateToScreen(
                            route = ProviderRoute.BranchDetails(branchId = event.branchId)
                        )
                    )

                ProviderIntentEvent.OnAboutSeeMore ->
                    _effect.send(ProviderDetailsSideEffect.ShowBottomSheet(type = ProviderDetailsSheetType.AboutInfo))

                ProviderIntentEvent.OnGalleryClick ->
                    _effect.send(
                        element = ProviderDetailsSideEffect.ShowBottomSheet(
                            type = ProviderDetailsSheetType.GalleryPreview
                        )
                    )

                is ProviderIntentEvent.OnPictureClick -> {
                    // The index is stored before the effect is sent, so code that reads
                    // initPictureIndex when handling that navigation sees the new value.
                    initPictureIndex = event.index

                    _effect.send(
                        element = ProviderDetailsSideEffect.NavigateToScreen(
                            route = ProviderRoute.GalleryPlayer(
                                providerLogo = event.providerLogo,
                                pictures = event.pictures,
                                initIndex = event.index
                            )
                        )
                    )
                }
            }
        }
    }
}
