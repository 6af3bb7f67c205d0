/*
 * Hosts the my-plan screen as a Compose tree inside a fragment. It feeds MyPlanScreen with state
 * flows from a fragment-scoped MyPlanViewModel and with user data from an activity-scoped
 * NewAccountViewModel. User actions come back as MyPlanIntentEvent values through onEventAction,
 * which either hands them to the plan view model or opens another fragment, activity or home tab.
 * State is synced both ways: profile changes go into the plan view model, and each subscription
 * state the plan view model emits goes back into the account view model.
 */
package com.brilatro.plans.presentation.myplan.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.presentation.screen.CheckoutActivity
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.history.presentation.screens.CreditsStatementsFragment
import com.brilatro.history.presentation.screens.PlansHistoryFragment
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.account.wallet.ui.WalletFragment
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.plans.presentation.myplan.uiStatus.MyPlanIntentEvent
import com.brilatro.plans.presentation.viewmodels.MyPlanViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.Util
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyPlanFragment : Hilt_MyPlanFragment() {

    /**
     * Scoped to this fragment, so its state is created and cleared with the fragment.
     */
    private val myPlanViewModel by viewModels<MyPlanViewModel>()
    /**
     * Shared with the hosting activity, so user info and profile changes made on other screens are
     * seen here, and updates made here reach them.
     */
    private val accountViewModel by activityViewModels<NewAccountViewModel>()

    /**
     * Set from outside. When it is null, the see-all-plans action still pops this fragment but
     * switches no tab.
     */
    var homeActivityListener: HomeActivityListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view during back-stack navigation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each collectAsState call triggers recomposition whenever its flow emits a new
                // value.
                val subscriptionUiState by myPlanViewModel.subscriptionUiState.collectAsState()
                val planStatusChangeLoadingState by myPlanViewModel.planStatusChangeLoadingState.collectAsState()
                val isAutoRenewLoadingState by myPlanViewModel.isAutoRenewLoadingState.collectAsState()
                val creditPlansUiState by myPlanViewModel.creditPlansUiState.collectAsState()
                val creditSummaryLoadingState by myPlanViewModel.creditSummaryLoadingState.collectAsState()
                // Passed on without being collected here; MyPlanScreen is the consumer.
                val sideEffect = myPlanViewModel.sideEffect
                AppTheme {
                    // Read directly during composition, so employer data refreshes only when one
                    // of the collected states above causes a recomposition. A null user gives a
                    // null employer.
                    val userInfo = accountViewModel.userInfo
                    val employerCompanyDto = userInfo?.employedCompany

                    MyPlanScreen(
                        subscriptionState = subscriptionUiState,
                        enrollmentCompanyInfo = employerCompanyDto,
                        planStateIsLoadingState = planStatusChangeLoadingState,
                        isAutoRenewLoadingState = isAutoRenewLoadingState,
                        creditPlansUiState = creditPlansUiState,
                        earlyRenewDataUiState = creditSummaryLoadingState,
                        sideEffect = sideEffect,
                        onEventAction = this@MyPlanFragment::onEventAction,
                        showBottomSheet = { this@MyPlanFragment.showBottomSheet(it) },
                        onBackPressed = { parentFragmentManager.popBackStack() })
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        accountViewModel.profile.observe(viewLifecycleOwner) { state ->
            myPlanViewModel.updateAccountInfo(state)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted subscription state is paired with the plan view model's userInfo as it
            // stands at emission time.
            myPlanViewModel.subscriptionUiState.collect {
                accountViewModel.updateUserSubscriptionState(it, myPlanViewModel.userInfo)
            }
        }
    }

    private fun onEventAction(myPlanIntentEvent: MyPlanIntentEvent) {
        when (myPlanIntentEvent) {
            MyPlanIntentEvent.OnPaymentMethods -> openWalletFragment()
            MyPlanIntentEvent.OnSeeAllPlans -> openAllPlans()
            is MyPlanIntentEvent.OnAutoRenewChangeState -> {
                // The view model update runs first. The analytics event below depends only on the
                // event's own values, not on the outcome of that update.
                myPlanViewModel.onAutoRenewChangeState(myPlanIntentEvent)
                triggerAutoRenewEvent(myPlanIntentEvent)
            }

            MyPlanIntentEvent.OnChangePackagePlanState -> myPlanViewModel.onChangePackagePlanStatus()
            is MyPlanIntentEvent.OnLoadCreditsSummary -> myPlanViewModel.getCreditSummary()
            is MyPlanIntentEvent.OnProceedToPayment -> openCheckoutScreen(myPlanIntentEvent.planId, myPlanIntentEvent.checkoutType)
            MyPlanIntentEvent.OnRetrieveCreditPlansToRenew -> myPlanViewModel.onGetCreditPlansToRenew()
            MyPlanIntentEvent.OnTopUpCredit -> {
                val userInfo = accountViewModel.userInfo
                // A missing user or credit amount opens top-ups with 0.0 credits.
                val creditAmount = userInfo?.creditAmount ?: 0.00
                openTopUpFragment(creditAmount)
            }

            MyPlanIntentEvent.OnPlansHistory -> openPlansHistoryFragment()
            MyPlanIntentEvent.OnCreditStatement -> openOnCreditStatementFragment()
        }
    }

    private fun openAllPlans() {
        // Pops this screen before switching the home tab, so that going back from the plans tab
        // does not return here.
        parentFragmentManager.popBackStack()
        homeActivityListener?.selectTab(R.id.navigation_plans, null)
    }

    private fun openTopUpFragment(currentCredits: Double) {
        val fragment = TopUpsFragment()
        // The credits are handed over as a property set before the fragment is opened.
        fragment.currentCredits = currentCredits
        openFragment(
            fragment,
            "TopUpFragment"
        )
    }

    private fun openWalletFragment() {
        openFragment(WalletFragment(), "wallet")
    }

    private fun openCheckoutScreen(planId: Int, checkoutType: CheckoutType) {
        // Opens a separate activity rather than a fragment, using the plan id and checkout type
        // carried by the proceed-to-payment event.
        CheckoutActivity.startActivity(requireContext(), planId, type = checkoutType)
    }

    private fun openPlansHistoryFragment() {
        openFragment(
            PlansHistoryFragment(),
            "PlansHistoryFragment"
        )
    }

    private fun openOnCreditStatementFragment() {
        val creditStatmentFragment = CreditsStatementsFragment().apply {
            // With no user, the statement fragment keeps its own defaults. With a user whose
            // creditAmount is null and who has no subscriptionCreditPlan, it gets credits 0.0,
            // isActive false and gracePeriodDate null.
            accountViewModel.userInfo?.let { user ->
                credits = user.creditAmount ?: 0.00
                isActive = user.subscriptionCreditPlan?.isActive ?: false

                gracePeriodDate = user.subscriptionCreditPlan?.gracePeriodEndDate?.let { date ->
                    Util.formatDateForDisplay(date) ?: date
                }
            }
        }
        openFragment(
            creditStatmentFragment,
            "CreditStatmentFragment"
        )
    }

    private fun triggerAutoRenewEvent(myPlanIntentEvent: MyPlanIntentEvent.OnAutoRenewChangeState) {
        // Only turning auto-renew on is logged; turning it off sends nothing.
        if (myPlanIntentEvent.isAutoRenew) {
            // The stored user is a JSON string parsed with Gson into OldUserProfile. When nothing
            // is stored, user is null.
            val user: OldUserProfile? = if (Appsharedpref.getInstance(context).user != null) {
                Gson().fromJson(
                    Appsharedpref.getInstance(context).user,
                    OldUserProfile::class.java
                )
            } else null
            val analyticsParam = AnalyticsParameters(
                userId = user?.id ?: 0,
                planId = myPlanIntentEvent.planId.toString()
            )
            AnalyticsImp.logAnalyticsData(
                PassEvents.PlanRenewed,
                analyticsParam
            )
        }
    }

}
