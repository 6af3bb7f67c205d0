/*
 * Drives the home screen. On creation it loads the home content and, for a logged-in user, the
 * profile that supplies the unread-notification flag. Home content and network guidelines go out
 * through LiveData, while the refresh indicator and unread flag go out through StateFlow. One-off
 * events such as navigation go through a buffered channel. UI intents enter through handleIntent,
 * which either emits a side effect directly, reloads data, toggles a branch favourite, or maps the
 * intent to a navigation route.
 */
package com.brilatro.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.favorites.domain.usecase.ToggleBranchFavoriteUseCase
import com.brilatro.home.domain.entity.HomeScreenData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.home.domain.entity.TargetAudience
import com.brilatro.home.domain.useCase.GetGymsOldUserCanVisitUseCase
import com.brilatro.home.domain.useCase.GetProfileUseCase
import com.brilatro.home.domain.useCase.HomeUseCase
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.home.presentation.uiStates.HomeNavRoute
import com.brilatro.home.presentation.uiStates.HomeSideEffect
import com.brilatro.home.presentation.uiStates.HomeUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * All work runs in viewModelScope, so pending requests are cancelled when the view model is
 * cleared.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getHomeData: HomeUseCase,
    private val getGymsOldUserCanVisitUseCase: GetGymsOldUserCanVisitUseCase,
    private val preferencesRepo: SavedPreferencesRepo,
    private val getProfileUseCase: GetProfileUseCase,
    private val toggleBranchFavoriteUseCase: ToggleBranchFavoriteUseCase
) : ViewModel() {
    /**
     * Becomes true only for refresh loads. A first load signals progress through LoadingState on
     * the home LiveData instead.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    private val _homeDataUiState = MutableLiveData<HomeUiState>()
    private val _networkGuidelinesUiState =
        MutableLiveData<DataRetrieveUiState<NetworkGuideLinesData>>()

    /**
     * receiveAsFlow hands each event to a single collector and does not replay it. Events sent
     * while nothing collects wait in the buffer.
     */
    private val _sideEffect = Channel<HomeSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<HomeSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Null means not yet known. It stays null for logged-out users because loadUserProfile returns
     * before requesting anything.
     */
    private val _hasUnreadNotification =  MutableStateFlow<Boolean?>(null)

    /**
     * Both calls only launch coroutines, so the home, guidelines and profile requests run
     * concurrently and may finish in any order.
     */
    init {
        loadData()
        loadUserProfile()
    }



    fun getHomeDataUiState(): LiveData<HomeUiState> = _homeDataUiState
    fun getNetworkGuidelinesUiState(): LiveData<DataRetrieveUiState<NetworkGuideLinesData>> = _networkGuidelinesUiState
    val hasUnreadNotification = _hasUnreadNotification.asStateFlow()

    fun handleIntent(event: HomeIntentEvent) {
        when (event) {
            // Channel.send suspends, so the event is sent from a coroutine rather than directly.
            HomeIntentEvent.SwitchToCredits ->  // Trigger switch to credits side effect
                viewModelScope.launch {
                    _sideEffect.send(HomeSideEffect.ShowSwitchToCreditsSummary)
                }

            // A refresh does not post LoadingState, so the current home content stays visible
            // until the new result replaces it.
            HomeIntentEvent.OnRefresh -> loadData(true)
            is HomeIntentEvent.OnAddToFavourites -> viewModelScope.launch { toggleBranchFavoriteUseCase(event.providerId) }
            else -> sideEffectNavHandle(event)

        }
    }

    /**
     * Turns an intent into a route, carrying the event's payload where it has one. For example,
     * OpenGymDetails with gymId 7 becomes BranchDetails(7). Intents with no route map to null and
     * emit nothing.
     */
    private fun sideEffectNavHandle(event: HomeIntentEvent) {
        val route = when (event) {
            HomeIntentEvent.AutoRenewalClick -> HomeNavRoute.MyPlan
            HomeIntentEvent.OnManageMyPlan -> HomeNavRoute.MyPlan
            HomeIntentEvent.SubscribeNow -> HomeNavRoute.AllPlans
            HomeIntentEvent.OnGetStarted -> HomeNavRoute.AllPlans
            HomeIntentEvent.OpenCheckIn -> HomeNavRoute.CheckIn
            HomeIntentEvent.OpenPreferences -> HomeNavRoute.Preferences
            HomeIntentEvent.OnSignIn -> HomeNavRoute.LogInRegister
            HomeIntentEvent.OpenReferral -> HomeNavRoute.Referral
            HomeIntentEvent.OpenSearchScreen -> HomeNavRoute.Search
            HomeIntentEvent.OpenNotificationsScreen -> HomeNavRoute.Notifications
            HomeIntentEvent.OpenTopUpsScreen -> HomeNavRoute.TopUps
            is HomeIntentEvent.OnBookedClassClick -> HomeNavRoute.BookedClassDetails(event.bookedClass)
            is HomeIntentEvent.OpenCategoryDetails -> HomeNavRoute.CategoryDetails(event.category)
            is HomeIntentEvent.OpenGymDetails -> HomeNavRoute.BranchDetails(event.gymId)
            is HomeIntentEvent.PromotionRedirection -> HomeNavRoute.PromotionRedirection(event.redirectionInfo)
             HomeIntentEvent.ExploreActivities -> HomeNavRoute.Explore
             HomeIntentEvent.ExploreActivities -> HomeNavRoute.Explore
            is HomeIntentEvent.FreeTrial -> HomeNavRoute.FreeTrial(
                event.creditsAmount,
                event.durationInDays
            )

            else -> {
                null
            }
        }

        route?.let {
            viewModelScope.launch {
                _sideEffect.send(
                    HomeSideEffect.NavigateToScreen(route)
                )
            }
        }
    }

    /**
     * Preferences are read once per call and shared by both requests. Home data is always fetched.
     * Guidelines are requested only when the user is logged in and a stored user exists. The
     * gender goes to the home use case as GenderType but to the guidelines request as its value.
     */
    fun loadData(isRefresh: Boolean = false) {
        val userPrefGenderType = preferencesRepo.getUserPrefGenderType()
        val selectedCityId = preferencesRepo.getSelectedCityId()
        val userLatLng = preferencesRepo.getUserLatLng()
        val audience = determineTargetAudience()


        if (preferencesRepo.isLoggedInUser()) {
            preferencesRepo.getLoggedInUser()?.let { _ ->
                // logged in user
                getGymsOldUserCanVisit(
                    userPrefGenderType.value,
                    selectedCityId,
                    userLatLng.first,
                    userLatLng.second
                )
            }
        }

        fetchData(
            isRefresh,
            userPrefGenderType,
            audience,
            selectedCityId,
            userLatLng.first,
            userLatLng.second
        )
    }


    /**
     * A logged-in user whose subscriptionType is anything other than NotSubscribed gets
     * Subscribed. A logged-in flag with no stored user, an unsubscribed user, or a guest all get
     * VisitorsUnsubscribed.
     */
    private fun determineTargetAudience(): TargetAudience =
        if (preferencesRepo.isLoggedInUser())
            preferencesRepo.getLoggedInUser()?.let { user ->
                if (user.subscriptionType != UserSubscriptionType.NotSubscribed) {
                    TargetAudience.Subscribed
                } else {
                    TargetAudience.VisitorsUnsubscribed
                }
            } ?: TargetAudience.VisitorsUnsubscribed
        else
            TargetAudience.VisitorsUnsubscribed



    private fun fetchData(
        isRefresh: Boolean,
        genderType: GenderType,
        targetAudience: TargetAudience,
        cityId: Int?,
        lat: Double,
        lng: Double
    ) {
        viewModelScope.launch {
            // Refresh sets only the spinner flag. A normal load replaces the screen state with
            // LoadingState.
            isRefresh.let {
                if (it) _isRefreshing.value = true else _homeDataUiState.value =
                    HomeUiState.LoadingState
            }


            val result = getHomeData(
                genderType,
                targetAudience = targetAudience,
                cityId,
                lat,
                lng
            )

            // Cleared after every request, whatever the outcome, so the spinner cannot stay on
            // after an error.
            _isRefreshing.value = false

            // Every non-success NetworkState collapses into a plain ErrorState, and its details
            // are not passed on.
            if (result is NetworkState.Success<HomeScreenData>) {
                _homeDataUiState.value =
                    HomeUiState.SuccessState(result.data)
            } else {
                _homeDataUiState.value =
                    HomeUiState.ErrorState()
            }
        }
    }

    /**
     * Runs in its own coroutine, separate from fetchData, so guidelines may arrive before or after
     * the home content.
     */
    private fun getGymsOldUserCanVisit(genderType: Int?, cityId: Int?, lat: Double, lng: Double) {
        viewModelScope.launch {
            val result = getGymsOldUserCanVisitUseCase(genderType, cityId, lat,lng)
            if (result is NetworkState.Success<NetworkGuideLinesData>) {
                _networkGuidelinesUiState.value = DataRetrieveUiState.SuccessUiState(result.data)
            } else {
                _networkGuidelinesUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }

    fun loadUserProfile() {
        preferencesRepo.isLoggedInUser().let {  isLoggedIn ->
            if (!isLoggedIn) {
                return
            }
            viewModelScope.launch {
                val result = getProfileUseCase()
                if (result is NetworkState.Success) {
                    // A profile without settings counts as having no unread notifications.
                    val unreadNotificationValue = result.data.settings?.hasUnreadNotifications ?: false
                    setHasUnreadNotification(unreadNotificationValue)
                }
            }

        }
    }


     /**
      * StateFlow ignores an assignment equal to its current value. When the value repeats, it is
      * first set to null and then back to the value, so a collector that observed the null
      * receives the value again.
      */
     private fun setHasUnreadNotification(value: Boolean){
        if (_hasUnreadNotification.value == value){
            _hasUnreadNotification.value = null
        }
        _hasUnreadNotification.value = value
    }

}
