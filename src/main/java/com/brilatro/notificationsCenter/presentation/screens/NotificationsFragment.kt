/*
 * Hosts the notification center Compose screen in a fragment. The screen reads the view model's
 * paged history and overlay state and sends user intents back through onIntent; the top bar's
 * back arrow pops this fragment. When the fragment is removed it sets the "notifications_result"
 * fragment result, so the screen underneath can refresh its unread badge.
 */
package com.brilatro.notificationsCenter.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    private val notificationsViewModel by viewModels<NotificationsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val notifications = notificationsViewModel.notificationsPagingData.collectAsLazyPagingItems()
            val uiState by notificationsViewModel.uiState.collectAsState()
            AppTheme {
                NotificationScreen(
                    notificationEntity = notifications,
                    uiState = uiState,
                    uiEffect = notificationsViewModel.uiEffect,
                    onIntent = notificationsViewModel::onIntent,
                    onBackPressed = { parentFragmentManager.popBackStack() }
                )
            }
        }
    }

    override fun onDestroy() {
        if (isRemoving) {
            parentFragmentManager.setFragmentResult("notifications_result", Bundle())
        }
        super.onDestroy()
    }
}
