/*
 * Backs a plan screen: it keeps the last loaded user, works out which subscription to show from
 * that user, and runs plan actions in viewModelScope. The actions are changing a package plan's
 * status, toggling auto-renew, loading credit plans and loading a credit summary. Each action
 * reports progress through its own StateFlow, and failures go out as one-off ShowMessage side
 * effects. Successful status and auto-renew responses are passed back through updateAccountInfo,
 * so userInfo and subscriptionUiState follow the server's latest user. The other actions read ids
 * and dates from userInfo, so before updateAccountInfo has received a Success they fall back to 0
 * or empty values.
 */
package com.brilatro.plans.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.plans.domain.usecases.AutoRenewPlanUseCase
import com.brilatro.plans.domain.usecases.ChangePlanStatusUseCase
import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase
import com.brilatro.plans.domain.usecases.GetSwitchToCreditsPlansUseCase
import com.brilatro.plans.presentation.myplan.uiStatus.CreditPlansUiState
import com.brilatro.plans.presentation.myplan.uiStatus.MyPlanIntentEvent
import com.brilatro.plans.presentation.uiState.CreditSummaryDataUiState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyPlanViewModel @Inject constructor(
    private val autoRenewPlanUseCase: AutoRenewPlanUseCase,
    private val changePlanStatusUseCase: ChangePlanStatusUseCase,
    private val getCreditSummaryUseCase: GetCreditSummaryUseCase,
    private val getSwitchToCreditsPlansUseCase: GetSwitchToCreditsPlansUseCase,
) : ViewModel() {


    /**
     * Holds the user from the last Success passed to updateAccountInfo and becomes null after any
     * other state; the actions below read plan ids, names and dates from it.
     */
    var userInfo: User? = null


    private val _planStatusChangeLoadingState = MutableStateFlow(false)
    val planStatusChangeLoadingState: StateFlow<Boolean> get() = _planStatusChangeLoadingState

    private val _isAutoRenewLoadingState = MutableStateFlow(false)
    val isAutoRenewLoadingState: StateFlow<Boolean> get() = _isAutoRenewLoadingState

    private val _creditSummaryLoadingState =
        MutableStateFlow<CreditSummaryDataUiState>(CreditSummaryDataUiState.IdleState)
    val creditSummaryLoadingState: StateFlow<CreditSummaryDataUiState>
        get() = _creditSummaryLoadingState

    private val _creditPlansUiState =
        MutableStateFlow<CreditPlansUiState>(CreditPlansUiState.IdlState)
    val creditPlansUiState: StateFlow<CreditPlansUiState>
        get() = _creditPlansUiState


    private val _subscriptionUiState =
        MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.NoSubscriptionState)
    val subscriptionUiState: StateFlow<SubscriptionUiState>
        get() = _subscriptionUiState


    /**
     * With a buffered channel, a message sent while nothing collects waits in the buffer instead
     * of being lost, and receiveAsFlow hands each message to a single collector only once.
     */
    private val _sideEffect = Channel<SideEffect<NavigationRoute>>(Channel.BUFFERED)
    val sideEffect: Flow<SideEffect<NavigationRoute>> = _sideEffect.receiveAsFlow()


    /**
     * Any state other than Success, such as loading or error, keeps the current user and
     * subscription. A Success picks the UI state from subscriptionType, but only when the matching
     * plan object is present. For example, a CreditSubscription user whose subscriptionCreditPlan
     * is null still maps to NoSubscriptionState.
     */
    fun updateAccountInfo(userState: NetworkState<User?>) {
        if (userState is NetworkState.Success) {
            userInfo = userState.data
            val state = userInfo?.let {
                when (it.subscriptionType) {
                    UserSubscriptionType.NotSubscribed -> SubscriptionUiState.NoSubscriptionState
                    UserSubscriptionType.PackageSubscription -> {
                        it.subscriptionOldPackage?.let { oldPackage ->
                            SubscriptionUiState.PackageSubscriptionState(
                                oldPackage
                            )
                        } ?: SubscriptionUiState.NoSubscriptionState
                    }

                    // Both credit subscription types show the same credit plan state.
                    UserSubscriptionType.CreditSubscription, UserSubscriptionType.SwitchToCreditSubscription -> {
                        it.subscriptionCreditPlan?.let { creditPlan ->
                            SubscriptionUiState.CreditSubscriptionState(
                                creditPlan
                            )
                        } ?: SubscriptionUiState.NoSubscriptionState
                    }
                }
            } ?: SubscriptionUiState.NoSubscriptionState
            _subscriptionUiState.value = state

        }

    }

    /**
     * The loading flag is raised before the coroutine starts, so the UI sees it before the network
     * call begins.
     */
    fun onChangePackagePlanStatus() {
        _planStatusChangeLoadingState.value = true

        viewModelScope.launch {


            // With no package subscription, the id sent is 0. pausePlan is the negation of
            // isPaused, which is taken as false when there is no package.
            val changePlanStatusState = changePlanStatusUseCase(
                subscriptionId = userInfo?.subscriptionOldPackage?.subscriptionId ?: 0,
                pausePlan = !(userInfo?.subscriptionOldPackage?.isPaused ?: false)
            )

            // The loading flag is cleared before the branches run, so it drops on success, error
            // and any other state alike.
            _planStatusChangeLoadingState.value = false


            when (changePlanStatusState) {
                is NetworkState.Success -> {
                    // The use case returns the updated user, so a Success refreshes both userInfo
                    // and subscriptionUiState.
                    updateAccountInfo(changePlanStatusState)
                }

                is NetworkState.Error -> {
                    _sideEffect.send(SideEffect.ShowMessage(changePlanStatusState.error))
                }

                else -> {
                    // A state that is neither Success nor Error gets a ShowMessage with no text.
                    _sideEffect.send(SideEffect.ShowMessage())
                }

            }
        }
    }

    /**
     * The loading state is set inside the coroutine, so it is published when the launched
     * coroutine runs rather than at the call itself.
     */
    fun onGetCreditPlansToRenew() {
        viewModelScope.launch {
            _creditPlansUiState.value = CreditPlansUiState.LoadingState

            when (val networkState = getSwitchToCreditsPlansUseCase.invoke()) {
                is NetworkState.Success -> {

                    // The validity date comes from the old package plan and becomes an empty
                    // string when there is no such plan.
                    _creditPlansUiState.value = CreditPlansUiState.DataRetrievedState(
                        currentPlanExpireDate = userInfo?.subscriptionOldPackage?.validUntilDate
                            ?: "", creditsPlans = networkState.data ?: emptyList()
                    )
                }

                is NetworkState.Error -> {
                    // A null error message becomes an empty string in the UI state, while the side
                    // effect still carries the raw, possibly null, value.
                    _creditPlansUiState.value = CreditPlansUiState.ErrorState(
                        errorMsg = networkState.error ?: ""
                    )
                    _sideEffect.send(SideEffect.ShowMessage(networkState.error))

                }

                else -> {
                    _sideEffect.send(SideEffect.ShowMessage())
                    _creditPlansUiState.value = CreditPlansUiState.ErrorState(
                        errorMsg = "error"
                    )

                }
            }
        }
    }

    /**
     * The plan id and the auto-renew flag come straight from the intent event, not from userInfo.
     */
    fun onAutoRenewChangeState(autoRenewState: MyPlanIntentEvent.OnAutoRenewChangeState) {
        _isAutoRenewLoadingState.value = true

        viewModelScope.launch {
            val changePlanStatusState = autoRenewPlanUseCase(
                isAutoRenew = autoRenewState.isAutoRenew, planId = autoRenewState.planId
            )
            _isAutoRenewLoadingState.value = false


            when (changePlanStatusState) {
                is NetworkState.Success -> {
                    updateAccountInfo(changePlanStatusState)
                }

                is NetworkState.Error -> {
                    _sideEffect.send(SideEffect.ShowMessage(changePlanStatusState.error))
                }

                else -> {
                    _sideEffect.send(SideEffect.ShowMessage())
                }

            }
        }
    }


    fun getCreditSummary() {
        // The id and name are read before launching, so the result is labelled with the plan that
        // was current at call time. With no credit plan, the request goes out with id 0 and an
        // empty name.
        val planId = userInfo?.subscriptionCreditPlan?.planId ?: 0
        val planName = userInfo?.subscriptionCreditPlan?.name ?: ""

        _creditSummaryLoadingState.value = CreditSummaryDataUiState.LoadingState

        viewModelScope.launch {
            when (val networkState = getCreditSummaryUseCase(planId)) {
                is NetworkState.Success -> {
                    _creditSummaryLoadingState.value = CreditSummaryDataUiState.DataRetrievedState(
                        planId, planName,
                        networkState.data
                    )


                }

                is NetworkState.Error -> {
                    // The error is stored in the state and also sent as a message, so the screen
                    // can show it inline and as a one-off notice.
                    _creditSummaryLoadingState.value =
                        CreditSummaryDataUiState.ErrorState(networkState.error)
                    _sideEffect.send(SideEffect.ShowMessage(networkState.error))
                }

                else -> {
                    _sideEffect.send(SideEffect.ShowMessage())
                    _creditSummaryLoadingState.value = CreditSummaryDataUiState.ErrorState()

                }
            }
        }
    }

}
