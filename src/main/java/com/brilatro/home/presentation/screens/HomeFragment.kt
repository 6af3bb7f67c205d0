/*
 * Hosts the home screen as a Compose navigation graph inside an inflated XML layout, and turns
 * each route the graph emits into an Android navigation action. onCreateView hands HomeNavHost the
 * fragment-scoped HomeViewModel, the activity-shared NewAccountViewModel, onNavigationRoute and a
 * bottom-sheet callback. Each route switches the host's tab through homeActivityListener, pushes a
 * fragment with openFragment, shows a bottom sheet, or starts another activity. The user profile
 * is reloaded on every resume and whenever a "notifications_result" fragment result arrives. A
 * preferences update triggers a full data reload.
 */
package com.brilatro.home.presentation.screens

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.checkin.presentation.screen.CheckInFragment
import com.brilatro.core.data.local.Globals
import com.brilatro.core.notifications.RedirectionHandler
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.freeTrial.presentation.screens.FreeTrialActivity
import com.brilatro.home.data.model.Categories
import com.brilatro.home.presentation.HomeViewModel
import com.brilatro.home.presentation.navigation.HomeNavHost
import com.brilatro.home.presentation.uiStates.HomeNavRoute
import com.brilatro.notificationsCenter.presentation.screens.NotificationsFragment
import com.brilatro.otherFeatures.view.account.referralprogram.ui.ReferralProgramFragment
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity
import com.brilatro.otherFeatures.view.onepass.listener.UserPreferencesUpdateListener
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet
import com.brilatro.providerdetails.presentation.screen.ProviderActivity
import com.brilatro.search.presentation.screens.SearchFragment
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    val homeViewModel: HomeViewModel by viewModels()
    /**
     * activityViewModels shares this view model with the host activity and its other fragments, so
     * the userInfo read for top-ups is whatever they have loaded.
     */
    val accountViewModel: NewAccountViewModel by activityViewModels()

    /**
     * Assigned from outside this class; while it is null, the tab-switching routes (bookings, map,
     * plans) silently do nothing.
     */
    var homeActivityListener: HomeActivityListener? = null

    /**
     * elapsedRealtime in milliseconds of the last accepted search tap; the initial 0 normally lets
     * the first tap through.
     */
    private var lastClickTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        val composeContainer = view.findViewById<ComposeView>(R.id.home_compose_view)
        composeContainer.setContent {
            AppTheme {
                HomeNavHost(
                    homeViewModel = homeViewModel,
                    accountViewModel = accountViewModel,
                    onNavigationRoute = ::onNavigationRoute,
                    showBottomSheet = { isPromo, content -> showBottomSheet(content, isPromo) }
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // only fires while the view is started; a sender must use the same key on the same
        // fragment manager.
        parentFragmentManager.setFragmentResultListener(
            "notifications_result",
            viewLifecycleOwner
        ) { _, _ ->
            homeViewModel.loadUserProfile()
        }
    }

    private fun onNavigationRoute(route: HomeNavRoute) {
        // Each route maps to exactly one action; BookedClassDetails and Explore switch tabs the
        // same way openAllPlans does, with null as the second selectTab argument.
        when (route) {
            is HomeNavRoute.AllPlans -> openAllPlans()
            is HomeNavRoute.BookedClassDetails -> homeActivityListener?.selectTab(R.id.navigation_bookings, null)
            is HomeNavRoute.BranchDetails -> openGymDetails(route.id)
            is HomeNavRoute.CategoryDetails -> openCategory(route.category)
            is HomeNavRoute.CheckIn -> openCheckInFragment()
            is HomeNavRoute.Explore -> homeActivityListener?.selectTab(R.id.navigation_map, null)
            is HomeNavRoute.FAQs -> openFaqsScreen()
            is HomeNavRoute.LogInRegister -> startActivity(Intent(requireContext(), LoginActivity::class.java))
            is HomeNavRoute.MyPlan -> openMyPlanFragment()
            is HomeNavRoute.Notifications -> onNotificationsClick()
            is HomeNavRoute.Preferences -> openUserPreferences()
            is HomeNavRoute.PromotionRedirection -> RedirectionHandler.redirect(requireContext(), route.redirectionInfo)
            is HomeNavRoute.Referral -> openReferral()
            is HomeNavRoute.Search -> onSearchClick()
            is HomeNavRoute.TopUps -> onAddTopUpsClick()
            is HomeNavRoute.FreeTrial -> openFreeTrial(route.creditsAmount, route.durationInDays)
        }
    }

    private fun openFaqsScreen() {
        val screenIntent = Intent(requireContext(), WebviewActivity::class.java)
        screenIntent.putExtra("weburl", Globals.FAQsUrl)
        startActivity(screenIntent)
    }

    private fun onSearchClick() {
        // Debounce: a tap within 1000 ms of the last accepted one is dropped. For example, taps at
        // 5000 and 5600 ms open one SearchFragment. Because only accepted taps update the
        // timestamp, a further tap at 6100 ms opens another.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        openFragment(SearchFragment(), "SearchFragment")
    }

    private fun onNotificationsClick() {
        openFragment(NotificationsFragment(), "NotificationsFragment")
    }

    private fun openAllPlans() {
        homeActivityListener?.selectTab(R.id.navigation_plans, null)
    }

    private fun openGymDetails(gymId: Int) {
        // Passes the nullable context property as is, unlike the requireContext calls used by the
        // other launchers.
        ProviderActivity.startActivity(gymId, context)
    }

    private fun openUserPreferences() {
        // The update callback reloads all home data through loadData, which is broader than the
        // loadUserProfile refresh used elsewhere.
        PreferencesBottomSheet(object : UserPreferencesUpdateListener {
            override fun onPreferencesUpdate() { homeViewModel.loadData() }
        }).show(parentFragmentManager, "PreferencesBottomSheet")
    }

    private fun openReferral() {
        openFragment(ReferralProgramFragment(), "ReferralProgramFragment")
    }

    private fun openCheckInFragment() {
        openFragment(CheckInFragment(), "CheckInFragment")
    }

    private fun openMyPlanFragment() {
        openFragment(MyPlanFragment(), "MyPlanFragment")
    }

    private fun onAddTopUpsClick() {
        val topUpsFragment = TopUpsFragment()
        val myAccount = accountViewModel.userInfo
        // Falls back to 0.0 credits when userInfo or creditAmount is null. The value is set before
        // openFragment, so the fragment already has it when shown.
        topUpsFragment.setCurrentCredits(myAccount?.creditAmount ?: 0.0)
        openFragment(topUpsFragment, "TopUpsFragment")
    }

    private fun openCategory(category: Categories) {
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("categoryId", category.id)
        // The name and image extras are only added when non-null, and the same image URL is stored
        // under all three cover density keys.
        category.name?.let { intent.putExtra("categoryName", category.name) }
        category.image?.let { intent.putExtra("coverUrl_1x", category.image) }
        category.image?.let { intent.putExtra("coverUrl_2x", category.image) }
        category.image?.let { intent.putExtra("coverUrl_3x", category.image) }
        startActivity(intent)
    }

    private fun openFreeTrial(creditsAmount: Double, durationInDays: Int) {
        FreeTrialActivity.startActivity(requireContext(), creditsAmount, durationInDays)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from fragments and activities this screen
        // opened, so the profile is refreshed after each of them.
        homeViewModel.loadUserProfile()
    }
}
