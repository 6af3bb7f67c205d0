/*
 * Holds the account screen's state for the current user. It starts from the user cached in saved
 * preferences and, for logged-in users, refreshes that user through the profile use case. Every
 * user change passes through updateAccountInfo, which sets the guest or logged-in state, the
 * benefits info and the subscription state together. The profile LiveData mirrors the latest user
 * or fetch result. The gender and city preference state is read again from saved preferences after
 * each load.
 */
package com.brilatro.account.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.account.domain.entity.BenefitsInfo
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.account.domain.usecases.GetProfileUseCase
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.core.data.api.NetworkState
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewAccountViewModel @Inject constructor(
    private val preferences: SavedPreferencesRepo,
    private val getProfileUseCase: GetProfileUseCase
) : ViewModel() {

    /**
     * Starts as guest, but initUserData replaces it during construction, before any collector can
     * read it.
     */
    private val _accountUiState =
        MutableStateFlow<AccountUiState>(AccountUiState.GuestUserState)
    val accountUiState = _accountUiState.asStateFlow()

    private val _profile = MutableLiveData<NetworkState<User>>()
    val profile: LiveData<NetworkState<User>> get() = _profile

    /**
     * Holds the last user applied and is null for a guest. It is written by updateUserState,
     * updateUserSubscriptionState and each successful profile load.
     */
    var userInfo: User? = null

    @JvmName("userInfoOrNull")
    fun getUserInfo(): User? = userInfo

    /**
     * Rebuilt from saved preferences on every loadUserPreferences call.
     */
    private var selectedGender: Gender? = null

    /**
     * Keeps its old value when the user becomes null, because only a non-null user rewrites it.
     */
    var benefitsNeededInfo: BenefitsInfo? = null

    private val _preferencesUiState =
        MutableStateFlow<PreferencesUiState>(PreferencesUiState.NoPreferencesState)
    val preferencesUiState: StateFlow<PreferencesUiState> =
        _preferencesUiState

    private val _subscriptionUiState =
        MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.NoSubscriptionState)
    val subscriptionUiState: StateFlow<SubscriptionUiState> =
        _subscriptionUiState

    init {
        initUserData()
    }

    /**
     * Applies the cached user before any network call, so every state holds a value at once.
     * Guests never trigger loadUserProfile.
     */
    private fun initUserData() {
        val isLoggedInUser = preferences.isLoggedInUser()
        val user = if (isLoggedInUser) preferences.getLoggedInUser() else null
        updateUserState(user)
        loadUserPreferences()
        if (isLoggedInUser)
            loadUserProfile()
    }

    private fun loadUserPreferences() {
        val userPrefGenderType = preferences.getUserPrefGenderType()
        // Builds the Gender from the stored type's value and name.
        selectedGender = Gender(userPrefGenderType.value, userPrefGenderType.name)
        _preferencesUiState.value = PreferencesUiState.UserPreferencesState(
            userPrefGenderType, preferences.getSelectedCityName()
        )
    }

    private fun updateAccountInfo(user: User?) {
        _accountUiState.value = if (user != null)
            AccountUiState.LoggedInUserState(user)
        else
            AccountUiState.GuestUserState
        // Only a non-null user rewrites the benefits info. The language code comes from saved
        // preferences on each call.
        user?.let {
            benefitsNeededInfo = BenefitsInfo(
                preferences.currentLangCode,
                user = it,
                "1PASS",
                "1PASS"
            )
        }
        // A package or credit type whose plan object is null falls back to no subscription. For
        // example, CreditSubscription with a null subscriptionCreditPlan yields
        // NoSubscriptionState. SwitchToCreditSubscription shares the credit branch.
        _subscriptionUiState.update {
            when {
                user != null -> {
                    when (user.subscriptionType) {
                        UserSubscriptionType.NotSubscribed -> SubscriptionUiState.NoSubscriptionState
                        UserSubscriptionType.PackageSubscription -> user.subscriptionOldPackage?.let {
                            SubscriptionUiState.PackageSubscriptionState(it)
                        } ?: SubscriptionUiState.NoSubscriptionState
                        UserSubscriptionType.CreditSubscription,
                        UserSubscriptionType.SwitchToCreditSubscription -> user.subscriptionCreditPlan?.let {
                            SubscriptionUiState.CreditSubscriptionState(it)
                        } ?: SubscriptionUiState.NoSubscriptionState
                    }
                }
                else -> SubscriptionUiState.NoSubscriptionState
            }
        }
    }

    /**
     * Sets the subscription state directly instead of deriving it from the user, and leaves
     * accountUiState and benefitsNeededInfo untouched. A null user clears userInfo but keeps the
     * old profile value.
     */
    fun updateUserSubscriptionState(state: SubscriptionUiState, updatedUser: User?) {
        _subscriptionUiState.value = state
        userInfo = updatedUser
        updatedUser?.let {
            _profile.value = NetworkState.Success(it)
        }
    }

    /**
     * Unlike initUserData, a null cached user is ignored here rather than switching to guest, and
     * no network fetch is made.
     */
    fun reloadUserCache() {
        val isLoggedInUser = preferences.isLoggedInUser()
        if (isLoggedInUser) {
            preferences.getLoggedInUser()?.let {
                updateUserState(it)
            }
        }
        loadUserPreferences()
    }

    /**
     * A null user resets the screen to guest with no subscription, but the profile LiveData keeps
     * its last value.
     */
    fun updateUserState(updatedUser: User?) {
        userInfo = updatedUser
        updatedUser?.let {
            _profile.value = NetworkState.Success(it)
        }
        updateAccountInfo(updatedUser)
    }

    fun updateUserReferral() {
        loadUserProfile()
    }

    /**
     * Runs asynchronously on viewModelScope. The profile LiveData receives every result, failures
     * included, so observers can react to errors.
     */
    fun loadUserProfile() {
        viewModelScope.launch {
            val profileResult = getProfileUseCase()
            _profile.value = profileResult
            if (profileResult is NetworkState.Success) {
                val profile = profileResult.data
                _accountUiState.value = AccountUiState.LoggedInUserState(profile)
                userInfo = profile
                updateAccountInfo(profile)
                loadUserPreferences()
            } else {
                // Any result other than Success keeps the screen on the user already held in
                // userInfo.
                updateAccountInfo(userInfo)
            }
        }
    }

}
