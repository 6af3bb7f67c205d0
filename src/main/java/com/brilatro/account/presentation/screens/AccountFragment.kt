/*
 * Hosts the account screen as a Compose view and turns each section tap into navigation: pushing
 * fragments, starting the login activity, showing a bottom sheet, switching a home tab or opening
 * the Gameball profile. The screen's state comes from two activity-scoped view models, so it is
 * shared with the host activity and with other fragments that use them. Each time the screen
 * resumes it reloads the user cache, and update() reloads the profile when another screen calls
 * back through AccountListener. Several destinations check connectivity first; when offline, they
 * post a network-state event on the default EventBus instead of navigating.
 */
package com.brilatro.account.presentation.screens

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.gameball.gameball.GameballApp
import com.gameball.gameball.model.request.Event
import com.gameball.gameball.network.Callback
import com.brilatro.R
import com.brilatro.account.presentation.uiStates.SectionItemEventAction
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.restartApplication
import com.brilatro.favorites.presentation.screen.FavoriteBranchesFragment
import com.brilatro.home.presentation.HomeViewModel
import com.brilatro.notificationsCenter.presentation.screens.NotificationsFragment
import com.brilatro.otherFeatures.view.account.helpcenter.ui.HelpCenterFragment
import com.brilatro.otherFeatures.view.account.listeners.AccountListener
import com.brilatro.otherFeatures.view.account.referralprogram.ui.ReferralProgramFragment
import com.brilatro.otherFeatures.view.account.wallet.ui.WalletFragment
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.planSwithing.presentation.screen.SwitchNowFragment
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet
import com.brilatro.settings.presentation.screens.SettingsFragment
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.Crisp
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Hilt injects this fragment. It implements AccountListener so that screens it opens, such as the
 * referral program, can call update() on it.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(), AccountListener {

    /**
     * Scoped to the host activity, so the state outlives this fragment's view and matches what
     * other fragments see.
     */
    private val viewModel: NewAccountViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Set by the host. While it is null, the bookings tab switch and logout do nothing, and
     * MyPlanFragment receives null.
     */
    var homeActivityListener: HomeActivityListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed. A fragment on the
            // back stack can keep living after its view is gone, and this stops the composition
            // from outliving the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val accountUiState by viewModel.accountUiState.collectAsState()
                val subscriptionUiState by viewModel.subscriptionUiState.collectAsState()
                val preferencesUiState by viewModel.preferencesUiState.collectAsState()
                // The flow value is nullable. Null is passed to the screen as false, so no unread
                // badge is shown until a value arrives.
                val hasUnreadNotification by homeViewModel.hasUnreadNotification.collectAsState()

                AppTheme {
                    // Every tap on the screen comes back through onSectionItemEventAction as a
                    // function reference.
                    AccountScreen(
                        accountUiState = accountUiState,
                        preferencesUiState = preferencesUiState,
                        subscriptionUiState = subscriptionUiState,
                        hasUnreadNotification = hasUnreadNotification ?: false,
                        onItemEventAction = ::onSectionItemEventAction
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on screens pushed from here, such as login or
        // settings, show up when the user returns.
        viewModel.reloadUserCache()
    }

    /**
     * Runs in this order: refresh app shortcuts, rebuild this fragment's view, reset the chat
     * session, tell the host to log out, then restart the application last.
     */
    private fun updateUiWithLogout() {
        activity?.let { ViewUtils.initAppShortcuts(it) }
        parentFragmentManager.beginTransaction().apply {
            // Reordering stays off so the detach and the attach run strictly in sequence and the
            // view really is rebuilt.
            setReorderingAllowed(false)
            detach(this@AccountFragment).attach(this@AccountFragment).commit()
        }
        resetFreshChatUser()
        homeActivityListener?.logout()
        restartApplication()
    }

    private fun resetFreshChatUser() {
        // Uses the application context. Does nothing when the fragment is not attached, because
        // activity is null then.
        activity?.applicationContext?.let {
            Crisp.resetChatSession(it)
        }
    }

    private fun onSectionItemEventAction(actionType: SectionItemEventAction) {
        // FreeTrial and LogInOrRegister lead to the same login activity. Any other action falls
        // through to the empty else branch and is ignored.
        when (actionType) {
            SectionItemEventAction.LogInOrRegister -> openLoginOrRegister()
            SectionItemEventAction.SwitchNow -> openSwitchNowScreen()
            SectionItemEventAction.MyPreferences -> openMyPreferences()
            SectionItemEventAction.Rewards -> openReferralProgramFragment()
            SectionItemEventAction.Bookings -> openBookingsFragment()
            SectionItemEventAction.MyPlan -> openMyPlanFragment()
            SectionItemEventAction.Benefits -> onRewardsClicked()
            SectionItemEventAction.Payment -> openWalletFragment()
            SectionItemEventAction.Favorites -> openFavoritesFragment()
            SectionItemEventAction.HelpCenter -> openHelpCenterFragment()
            SectionItemEventAction.FreeTrial -> openLoginOrRegister()
            SectionItemEventAction.Settings -> openSettings()
            SectionItemEventAction.Notifications -> openNotificationsFragment()
            else -> {}
        }
    }

    private fun openSwitchNowScreen() {
        openFragment(SwitchNowFragment(), "SwitchNowFragment")
    }

    private fun openLoginOrRegister() {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    private fun openMyPreferences() {
        PreferencesBottomSheet().show(parentFragmentManager, "PreferencesBottomSheet")
    }

    private fun openHelpCenterFragment() {
        openFragment(HelpCenterFragment(), "HelpCenterFragment")
    }

    private fun openNotificationsFragment() {
        openFragment(
            NotificationsFragment(),
            "NotificationsFragment"
        )
    }

    private fun openSettings() {
        val fragment = SettingsFragment()
        openFragment(fragment, "settings")
    }

    private fun onRewardsClicked() {
        // A null result, or a fragment with no activity, means nothing happens at all.
        val info = viewModel.benefitsNeededInfo
        if (info != null && activity != null) {
            val instance = GameballApp.getInstance(requireContext().applicationContext)
            // The language is set before init, using the same language code that init receives.
            instance.changeLanguage(info.languageCode)
            instance.init(
                "YOUR_GAMEBALL_API_KEY",
                info.languageCode,
                info.platformKey,
                info.shopKey
            )
            GameballApp.getInstance(requireContext().applicationContext).init(
                "YOUR_GAMEBALL_API_KEY",
                info.languageCode,
                info.platformKey,
                info.shopKey
            )

            //Show Gameball profile
            instance.showProfile(
                activity as? AppCompatActivity,
                info.user.id.toString(),
                "",
                false
            )

            //Send MUV Event
            val muvEvent = Event.Builder()
                .addUniquePlayerId(info.user.id.toString())
                .addEventName("purchase_completed")
                .addEmail(info.user.email)
                .addMobile(info.user.phoneNumber)
                .addEventMetaData("purchase_price", 19.99)
                .build()

            // The object implements both Gameball's Callback and Retrofit's Callback. Only the
            // Retrofit methods log anything, under the tag "GAMEBALL sendEvent".
            instance.sendEvent(muvEvent, object : Callback<Boolean>, retrofit2.Callback<Boolean> {
                override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                    // Logs the HTTP status message, not the Boolean body.
                    Log.d("GAMEBALL sendEvent", response.message().toString())
                }

                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    Log.d("GAMEBALL sendEvent", t.toString())
                }

                override fun onError(e: Throwable) {

                }

                override fun onSuccess(value: Boolean?) {

                }

            })
        }
    }

    private fun openReferralProgramFragment() {
        // Passes this fragment as the AccountListener, so the referral screen can trigger update()
        // here.
        openFragment(ReferralProgramFragment.getInstance(this), "ReferralProgramFragment")
    }

    private fun openWalletFragment() {
        // Checks connectivity before pushing. When offline, no navigation happens and only the
        // offline event is posted.
        if (Util.isOnline(requireContext()))
            openFragment(WalletFragment(), "wallet")
        else {
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
        }
    }

    private fun openFavoritesFragment() {
        if (Util.isOnline(requireContext()))
            openFragment(FavoriteBranchesFragment(), "FavoritePlacesFragment")
        else {
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
        }
    }

    private fun openMyPlanFragment() {
        if (Util.isOnline(requireContext())) {
            val myPlanFragment = MyPlanFragment()
            // The listener is passed on before the fragment is pushed, so MyPlanFragment can reach
            // the host too. The listener may be null.
            myPlanFragment.homeActivityListener = homeActivityListener
            openFragment(myPlanFragment, "MyPlanFragment")
        } else
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
    }

    private fun openBookingsFragment() {
        // Switches the host's bottom tab instead of pushing a fragment. Passes null as the second
        // argument.
        homeActivityListener?.selectTab(R.id.navigation_bookings, null)
    }

    /**
     * AccountListener callback. It reloads the profile through the view model, which updates
     * accountUiState, and the composition collects that state.
     */
    override fun update() {
        viewModel.loadUserProfile()
    }

}
