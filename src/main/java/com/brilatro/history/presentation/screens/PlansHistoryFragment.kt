/*
 * Shows the paged plan history as a Compose screen inside a Fragment and wires up two callbacks:
 * one for back navigation and one for live support chat. The chat callback first copies the stored
 * user profile into the Crisp chat session, or resets the session when no user is saved. It then
 * configures the SDK, opens its chat activity and logs a support-contacted analytics event. The
 * profile is read from shared preferences as JSON and parsed with Gson on every use.
 */
package com.brilatro.history.presentation.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.AppUtility
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

@AndroidEntryPoint
internal class PlansHistoryFragment: Hilt_PlansHistoryFragment() {
    private val viewModel: PlansHistoryViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed, even if the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // Back pops the parent fragment manager's back stack, which only closes this
                // screen if it was added to that stack.
                PlansHistoryScreen(viewModel.plansHistoryPagingData.collectAsLazyPagingItems(), ::startLiveChat, { parentFragmentManager.popBackStack() })
            }
        }
    }

    private fun startLiveChat() {
        // Identity is pushed before the chat activity starts, so the opened session already
        // carries it.
        setUserData()
        // If the fragment has no activity, chat is skipped, but the analytics event below is still
        // logged.
        activity?.let {
            Crisp.configure(
                it.applicationContext,
                AppUtility.CRISP_ID
            )
            startActivity(Intent(context, ChatActivity::class.java))
        }
        // The client id falls back to 0 when no user JSON is stored or parsing yields null.
        AnalyticsImp.logAnalyticsData(
            PassEvents.SUPPORT_CONTACTED,
            AnalyticsParameters(
                userId = Gson().fromJson(
                    Appsharedpref.getInstance(context).user,
                    OldUserProfile::class.java
                )
                    ?.id ?: 0,
                supportReason = "need support",
            )
        )
    }

    private fun setUserData() {
        Appsharedpref.getInstance(context).let {
            if (it.user != null) {
                val userData: OldUserProfile = Gson().fromJson(
                    it.user, OldUserProfile::class.java
                )

                // Each profile field is sent only when it is non-null, while the token is always
                // set.
                userData.email?.let { it1 -> Crisp.setUserEmail(it1) }
                userData.firstName?.let { it1 -> Crisp.setUserNickname(it1) }
                userData.phoneNumber?.let { it1 -> Crisp.setUserPhone(it1) }
                Crisp.setTokenID(it.token)
            } else {
                // With no stored user, the chat session is reset rather than keeping an earlier
                // identity.
                context?.let { Crisp.resetChatSession(it) }
            }
        }
    }
}
