/*
 * Drives the plans screen: it loads the plan list when created and exposes it as a state flow. It
 * also shows a separate busy flag while a plan's credit summary is fetched, and turns UI events
 * into one-shot navigation or message effects. handleIntent is the single entry point, and each
 * branch either restarts a load or sends into the effect channel that the UI collects. All work
 * runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.brilatro.plans.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase
import com.brilatro.plans.domain.usecases.GetPlansUseCase
import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.plans.uiStatus.PlansNavRoute
import com.brilatro.plans.presentation.plans.uiStatus.PlansSheetType
import com.brilatro.plans.presentation.plans.uiStatus.PlansUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlansViewModel @Inject constructor(
    private val getPlansUseCase: GetPlansUseCase,
    private val getCreditSummaryUseCase: GetCreditSummaryUseCase
) : ViewModel() {

    /**
     * Starts in the loading state so the UI has something to show before the init load finishes.
     * loadPlans sets it back to loading on every reload.
     */
    private val _plansUiState = MutableStateFlow<PlansUiState>(PlansUiState.PlansLoadingState)
    val plansUiState: StateFlow<PlansUiState> = _plansUiState

    /**
     * Only the credit summary fetch sets this flag. It is kept apart from the plans state so that
     * the fetch does not replace the list on screen.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    /**
     * send never suspends on capacity because the channel is unlimited. receiveAsFlow gives each
     * effect to a single collector, and effects sent while nothing is collecting wait in the
     * buffer.
     */
    private val _effect = Channel<SideEffect<PlansNavRoute>>(Channel.UNLIMITED)
    val effect: Flow<SideEffect<PlansNavRoute>> = _effect.receiveAsFlow()

    init {
        loadPlans()
    }

    fun handleIntent(event: PlansEventAction) {
        when (event) {
            is PlansEventAction.LoadPlanCreditSummary -> loadPlanCreditsSummary(event.plan)
            is PlansEventAction.OnPlanTopProviders -> {
                // The sheet opens only when the plan has a non-null, non-empty provider list.
                // Otherwise the event does nothing.
                event.plan.topProviders?.let {
                    if (it.isNotEmpty()) {
                        viewModelScope.launch {
                            _effect.send(
                                SideEffect.NavigateToScreen(
                                    PlansNavRoute.BottomSheet(
                                        PlansSheetType.TopProviders(it)
                                    )
                                )
                            )
                        }
                    }
                }
            }

            is PlansEventAction.OnSwitchNowClick -> sideEffectNavHandle(PlansNavRoute.SwitchToCredits)

            is PlansEventAction.OnTopUpClick -> {
                // An active plan is topped up through a bottom sheet. Without an active plan, the
                // user is sent to the my-plan screen.
                if (event.isPlanActive)
                    sideEffectNavHandle(PlansNavRoute.BottomSheet(PlansSheetType.TopUp))
                else
                    sideEffectNavHandle(PlansNavRoute.MyPlanScreen)
            }

            PlansEventAction.OnAddTopUp -> sideEffectNavHandle(PlansNavRoute.TopUpCredits)


            is PlansEventAction.ProceedSubscribePayment -> sideEffectNavHandle(
                PlansNavRoute.ProceedSubscribePayment(event.planId)
            )

            // Guests must log in or register before they can subscribe.
            PlansEventAction.GuestUserSubscribe -> {
                sideEffectNavHandle(PlansNavRoute.LogInOrRegister)
            }

            PlansEventAction.OnMangePlan -> sideEffectNavHandle(PlansNavRoute.MyPlanScreen)

            // A reload runs the full load again, including the reset to the loading state.
            PlansEventAction.OnReloadData -> loadPlans()
        }
    }

    private fun loadPlans() {
        viewModelScope.launch {
            _plansUiState.value = PlansUiState.PlansLoadingState
            // Success carries the plans and Error carries its error. Any other NetworkState falls
            // back to an error state built with no arguments.
            when (val response = getPlansUseCase.invoke()) {
                is NetworkState.Success -> {
                    _plansUiState.value = PlansUiState.PlansDataRetrievedState(response.data)
                }

                is NetworkState.Error -> {
                    _plansUiState.value = PlansUiState.PlansErrorState(response.error)
                }

                else -> {
                    _plansUiState.value = PlansUiState.PlansErrorState()
                }
            }
        }
    }

    private fun loadPlanCreditsSummary(plan: CreditPlan) {
        viewModelScope.launch {
            // The flag is cleared as soon as the response arrives and before any effect is sent.
            // This means the spinner is gone when the sheet or message appears.
            _loadingState.value = true
            val response = getCreditSummaryUseCase.invoke(plan.id)
            _loadingState.value = false
            when (response) {
                is NetworkState.Success -> {
                    // The sheet takes the id and title from the tapped plan plus the fetched
                    // summary, so the summary call needs only the id.
                    sideEffectNavHandle(
                        PlansNavRoute.BottomSheet(
                            PlansSheetType.CreditsSummary(
                                plan.id,
                                plan.title,
                                response.data
                            )
                        )
                    )
                }

                is NetworkState.Error -> {
                    // Errors travel through the same channel as navigation, so one collector must
                    // handle both kinds of effect.
                    _effect.send(SideEffect.ShowMessage(response.error))
                }

                else -> _effect.send(SideEffect.ShowMessage())
            }
        }
    }


    /**
     * Wraps the suspending send in a coroutine so that the non-suspending handleIntent branches
     * can emit navigation effects.
     */
    private fun sideEffectNavHandle(route: PlansNavRoute) {
        viewModelScope.launch {
            _effect.send(SideEffect.NavigateToScreen(route = route))
        }
    }
}
