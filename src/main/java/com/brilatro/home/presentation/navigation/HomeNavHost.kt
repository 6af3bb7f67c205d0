/*
 * Hosts the home area's own navigation graph, which has a home destination and a plan-switch
 * decision destination, and turns view-model side effects into navigation, bottom sheets and
 * toasts. The home destination collects account and home state for HomeScreen and listens to
 * HomeViewModel's side-effect stream, where one effect opens a bottom sheet holding a decision
 * screen backed by SwitchNowViewModel. The decision destination shows that same screen directly
 * and differs only in how it closes: the sheet calls its onDismiss callback, while the destination
 * pops the local back stack. Routes outside this graph go to the caller through onNavigationRoute,
 * and a confirmed switch is written to the shared NewAccountViewModel before either version
 * closes.
 */
package com.brilatro.home.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.navigation.NavigationItem
import com.brilatro.core.presentation.screen.NavHostAnimated
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.home.presentation.HomeViewModel
import com.brilatro.home.presentation.screens.HomeScreen
import com.brilatro.home.presentation.uiStates.HomeNavRoute
import com.brilatro.home.presentation.uiStates.HomeSideEffect
import com.brilatro.home.presentation.uiStates.HomeUiState
import com.brilatro.planSwithing.presentation.screen.SwitchDecisionScreen
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowNavRoute
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowSideEffect
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Both view models are passed in rather than created here, so their state, and the account update
 * made after a confirmed switch, are shared with the caller. showBottomSheet takes a Boolean flag
 * plus the sheet content, and that content receives an onDismiss callback it must call to close
 * itself.
 */
@Composable
fun HomeNavHost(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    accountViewModel: NewAccountViewModel,
    onNavigationRoute: (HomeNavRoute) -> Unit,
    showBottomSheet: (Boolean, @Composable (onDismiss: () -> Unit) -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // The controller is remembered by this composable alone, so the popBackStack calls below act
    // only within this graph, which starts at the home route.
    val navController = rememberNavController()
    NavHostAnimated(
        navController = navController,
        startDestination = HomeNavigationItem.HOME.route,
        modifier = modifier,
        builder = {

            composable(route = HomeNavigationItem.HOME.route) {
                // Account, preferences and subscription states come from flows, while home data
                // and network guidelines come from LiveData and so need the initial values given
                // to observeAsState until their first value arrives.
                val accountUiState by accountViewModel.accountUiState.collectAsState()
                val preferencesUiState by accountViewModel.preferencesUiState.collectAsState()
                val subscriptionUiState by accountViewModel.subscriptionUiState.collectAsState()
                val homeUiState by homeViewModel.getHomeDataUiState().observeAsState(HomeUiState.LoadingState)
                val isRefreshing by homeViewModel.isRefreshing.collectAsState()
                val networkGuidelinesUiState by homeViewModel.getNetworkGuidelinesUiState().observeAsState(
                    DataRetrieveUiState.InitialUiState
                )
                // This value can be null, and null is passed to HomeScreen as false.
                val hasUnreadNotification by homeViewModel.hasUnreadNotification.collectAsState()

                // Because the key is Unit, this collector starts once when the home destination
                // enters composition and is cancelled when it leaves. collectLatest cancels an
                // unfinished handler if a newer effect arrives.
                LaunchedEffect(Unit) {
                    homeViewModel.sideEffect.collectLatest {
                     // Only screen navigation and the credits-summary request are acted on; every
                     // other HomeSideEffect is ignored here.
                     when (it) {
                            is HomeSideEffect.NavigateToScreen -> {
                                onNavigationRoute(it.route)
                            }
                            // The sheet content is a composable lambda, so the view-model lookup,
                            // state collection and effects inside it run in the sheet's
                            // composition, not in this coroutine.
                            HomeSideEffect.ShowSwitchToCreditsSummary -> {
                                showBottomSheet(false) { onDismiss ->

                                    val switchNowViewModel: SwitchNowViewModel = hiltViewModel()
                                    val switchNowUiState by switchNowViewModel.actionLoadingState.collectAsState()
                                    val creditsSummaryUiState by switchNowViewModel.creditsSummaryState.collectAsState()
                                    val topProviderUiState by switchNowViewModel.topProviderUiState.observeAsState(
                                        DataRetrieveUiState.InitialUiState
                                    )

                                    // Trigger credits summary load and top providers pre-fetch when the sheet is launched
                                    LaunchedEffect(Unit) {
                                        switchNowViewModel.loadCreditsSummary()
                                        switchNowViewModel.getTopProviders()
                                    }

                                    // This second collector is kept separate from the loading
                                    // effect and reacts to switch outcomes for as long as the
                                    // sheet stays composed.
                                    LaunchedEffect(Unit) {
                                        switchNowViewModel.effect.collectLatest {
                                            when(it){
                                                is SwitchNowSideEffect.ConfirmSwitching -> {
                                                    // The confirmed user is stored in the shared account
                                                    // view model before the sheet closes, so the home
                                                    // screen's collected account state can reflect the
                                                    // switch.
                                                    accountViewModel.updateUserState(it.user)
                                                    onDismiss()
                                                }
                                                is SwitchNowSideEffect.NavigateToScreen -> {
                                                    // Only FAQs and going back are handled; other
                                                    // SwitchNowNavRoute values do nothing while in the
                                                    // sheet.
                                                    when (it.route) {
                                                        SwitchNowNavRoute.Faqs -> {
                                                            onNavigationRoute(HomeNavRoute.FAQs)
                                                        }
                                                        SwitchNowNavRoute.GoBack -> {
                                                            onDismiss()
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                                is SwitchNowSideEffect.ShowMessage -> {
                                                    // A null message falls back to the generic retry
                                                    // text.
                                                    UiHelper.showToastMessage(
                                                        context,
                                                        it.message ?: context.getString(
                                                            R.string.something_went_wrong_try_again
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Both values are read from userInfo when the sheet composes
                                    // and fall back to an empty string when there is no user or no
                                    // old package; they describe the plan being switched from.
                                    val currentPlanName = accountViewModel.userInfo?.subscriptionOldPackage?.name ?: ""
                                    val renewalDate = accountViewModel.userInfo?.subscriptionOldPackage?.validUntilDate ?: ""
                                    SwitchDecisionScreen(
                                        showProgressTrack = false,
                                        switchNowUiState = creditsSummaryUiState,
                                        currentPlanName = currentPlanName,
                                        currentPlanValidUntil = renewalDate,
                                        topProvidersUiState = topProviderUiState,
                                        actionLoadingState = switchNowUiState,
                                        onEventIntent = switchNowViewModel::handleIntent
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }

                // Sheet requests coming from HomeScreen always pass true as the flag, unlike the
                // credits-summary sheet above, which passes false.
                HomeScreen(
                    isContentRefreshing = isRefreshing,
                    homeUiState = homeUiState,
                    accountUiState = accountUiState,
                    preferencesUiState = preferencesUiState,
                    subscriptionUiState = subscriptionUiState,
                    hasUnreadNotification = hasUnreadNotification ?: false,
                    networkGuidelinesUiState = networkGuidelinesUiState,
                    onEventItemAction = homeViewModel::handleIntent,
                    showBottomSheet = { sheetContent -> showBottomSheet(true, sheetContent) }
                )
            }

            composable(route = NavigationItem.DECISION.route) {

                // Inside a navigation destination, hiltViewModel scopes the view model to this
                // back-stack entry, so popping the destination discards it and a later visit gets
                // a new instance.
                val switchNowViewModel: SwitchNowViewModel = hiltViewModel()
                val switchNowUiState by switchNowViewModel.actionLoadingState.collectAsState()
                val creditsSummaryUiState by switchNowViewModel.creditsSummaryState.collectAsState()
                val topProviderUiState by switchNowViewModel.topProviderUiState.observeAsState(DataRetrieveUiState.InitialUiState)

                // Trigger credits summary load and top providers pre-fetch when the screen is launched
                LaunchedEffect(Unit) {
                    switchNowViewModel.loadCreditsSummary()
                    switchNowViewModel.getTopProviders()
                }

                // This handler mirrors the sheet's, except that closing pops this graph's back
                // stack instead of calling onDismiss; FAQs still go to the caller through
                // onNavigationRoute.
                LaunchedEffect(Unit) {
                    switchNowViewModel.effect.collectLatest {
                        when(it){
                            is SwitchNowSideEffect.ConfirmSwitching -> {
                                // The account state is updated before popping, so the home
                                // destination, which reads the same accountViewModel, sees the new
                                // user when it returns to the top.
                                accountViewModel.updateUserState(it.user)
                                navController.popBackStack()
                            }
                            is SwitchNowSideEffect.NavigateToScreen -> {
                                when (it.route) {
                                    SwitchNowNavRoute.Faqs -> {
                                        onNavigationRoute(HomeNavRoute.FAQs)
                                    }
                                    SwitchNowNavRoute.GoBack -> {
                                        navController.popBackStack()
                                    }
                                    else -> {}
                                }
                            }
                            is SwitchNowSideEffect.ShowMessage -> {
                                // The toast uses the LocalContext captured at the top of
                                // HomeNavHost, with the same fallback text as the sheet when the
                                // message is null.
                                UiHelper.showToastMessage(
                                    context,
                                    it.message ?: context.getString(R.string.something_went_wrong_try_again)
                                )
                            }
                        }
                    }
                }

                // The same empty-string fallbacks as in the sheet apply when userInfo or its old
                // package is absent.
                val currentPlanName = accountViewModel.userInfo?.subscriptionOldPackage?.name ?: ""
                val renewalDate = accountViewModel.userInfo?.subscriptionOldPackage?.validUntilDate ?: ""
                SwitchDecisionScreen(
                    showProgressTrack = false,
                    switchNowUiState = creditsSummaryUiState,
                    currentPlanName = currentPlanName,
                    currentPlanValidUntil = renewalDate,
                    topProvidersUiState = topProviderUiState,
                    actionLoadingState = switchNowUiState,
                    onEventIntent = switchNowViewModel::handleIntent
                )
            }
        }
    )
}
