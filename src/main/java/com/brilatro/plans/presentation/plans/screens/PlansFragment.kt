/*
 * Hosts the plans screen as a Compose view inside a fragment. It reads account and subscription
 * state from one activity-scoped view model and plans and credit-loading state from another, and
 * passes them to PlansScreen. PlansScreen sends user intents back to PlansViewModel and reports
 * navigation through handleScreenNav, which maps each PlansNavRoute to a login or checkout
 * activity or to a fragment opened through openFragment. A PlanViewed analytics event is logged
 * while the content composes.
 */
package com.brilatro.plans.presentation.plans.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.presentation.screen.CheckoutActivity
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.planSwithing.presentation.screen.SwitchNowFragment
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment
import com.brilatro.plans.presentation.plans.uiStatus.PlansNavRoute
import com.brilatro.plans.presentation.viewmodels.PlansViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PlansFragment : Hilt_PlansFragment() {

    /**
     * Scoped to the host activity, so this fragment and any other fragment of the same activity
     * share one instance, and its state outlives this fragment's view.
     */
    private val viewModel: PlansViewModel by activityViewModels()

    private val accountViewModel: NewAccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties the Compose content to the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val accountUiState by accountViewModel.accountUiState.collectAsState()
                val subscriptionUiState by accountViewModel.subscriptionUiState.collectAsState()
                val plansUiState by viewModel.plansUiState.collectAsState()
                val creditSummaryLoadingState by viewModel.loadingState.collectAsState()
                // Runs once when the content enters the composition; recompositions caused by
                // the four collected states above do not repeat it.
                LaunchedEffect(Unit) {
                    triggerPlanScreenOpeningEvent()
                }
                AppTheme {
                    // The screen gets two channels back to this code: onEventIntent forwards
                    // intents to PlansViewModel.handleIntent, and handleScreenNav receives
                    // navigation routes.
                    PlansScreen(
                        accountUiState = accountUiState,
                        plansUiState = plansUiState,
                        subscriptionUiState = subscriptionUiState,
                        isLoadingState = creditSummaryLoadingState,
                        sideEffect = viewModel.effect,
                        onEventIntent = viewModel::handleIntent,
                        handleScreenNav = ::handleScreenNav,
                        showBottomSheet = { modal ->
                            showBottomSheet(modal)
                        }
                    )
                }
            }
        }
    }

    /**
     * ProceedSubscribePayment is matched by type because it carries a planId; the other routes are
     * matched as single values.
     */
    private fun handleScreenNav(navRoute: PlansNavRoute) {
        when (navRoute) {
            PlansNavRoute.LogInOrRegister -> openLoginOrRegister()
            PlansNavRoute.MyPlanScreen -> openMyPlanFragment()
            is PlansNavRoute.ProceedSubscribePayment ->
                onSubscribeProceedPaymentClick(navRoute.planId)
            PlansNavRoute.SwitchToCredits -> openSwitchNowFragment()
            PlansNavRoute.TopUpCredits -> openTopUpFragment()
            // Bottom sheets are opened by PlansSideEffectHandler and never reach this handler.
            is PlansNavRoute.BottomSheet -> {}
        }
    }

    /**
     * Login runs as a separate activity started on top of the current one.
     */
    private fun openLoginOrRegister() {
        startActivity(
            Intent(
                context,
                LoginActivity::class.java,
            ),
        )
    }

    /**
     * Hands the chosen planId to checkout with the Subscribe type.
     */
    private fun onSubscribeProceedPaymentClick(planId: Int) {
        CheckoutActivity.startActivity(
            requireContext(),
            planId,
            type = CheckoutType.Subscribe,
        )
    }

    private fun openSwitchNowFragment() {
        val switchNowFragment = SwitchNowFragment()
        // Each destination uses its own back-stack name.
        openFragment(
            fragment = switchNowFragment,
            backStackName = "SwitchNowFragment"
        )
    }

    private fun openMyPlanFragment() {
        val myPlanFragment = MyPlanFragment()
        openFragment(
            fragment = myPlanFragment,
            backStackName = "MyPlanFragment"
        )
    }

    private fun openTopUpFragment() {
        val topUpsFragment = TopUpsFragment()
        // Set before openFragment so the value is already on the fragment when it is shown; a
        // missing userInfo or creditAmount gives 0.0.
        topUpsFragment.currentCredits = accountViewModel.userInfo?.creditAmount ?: 0.0
        openFragment(
            fragment = topUpsFragment,
            backStackName = "TopUpFragment"
        )
    }

    private fun triggerPlanScreenOpeningEvent() {
        // Logs PlanViewed with null as the second argument.
        AnalyticsImp.logAnalyticsData(PassEvents.PlanViewed, null)
    }
}
