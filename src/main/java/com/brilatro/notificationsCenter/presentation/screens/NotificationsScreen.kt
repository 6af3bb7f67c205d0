/*
 * Renders the notification center: a paged list of notifications in a scaffold with a top bar,
 * plus an overlay for one selected notification. The screen holds no state of its own: the caller
 * supplies the paging items, a UI state and a flow of one-off effects, and every user action goes
 * back out through onIntent. Tapping an item sends NotificationClicked with that item's id.
 * Whenever the state is Success, the overlay shows its notification, and the overlay's action
 * sends a redirection request followed by a dismissal. Redirect and error effects that arrive on
 * the flow are handled here.
 */
package com.brilatro.notificationsCenter.presentation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.brilatro.R
import com.brilatro.core.notifications.RedirectionHandler
import com.brilatro.core.presentation.component.PagingColumn
import com.brilatro.core.presentation.screen.EmptyScreen
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.presentation.screens.components.NotificationItem
import com.brilatro.notificationsCenter.presentation.screens.components.NotificationOverlay
import com.brilatro.notificationsCenter.presentation.uiState.NotificationEffect
import com.brilatro.notificationsCenter.presentation.uiState.NotificationIntent
import com.brilatro.notificationsCenter.presentation.uiState.NotificationUiState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.topbar.TopBar
import kotlinx.coroutines.flow.Flow

/**
 * The onBackPressed parameter defaults to an empty lambda, so the top bar's back arrow does
 * nothing unless the caller passes a handler.
 */
@Composable
fun NotificationScreen(
    notificationEntity: LazyPagingItems<NotificationEntity>,
    uiState: NotificationUiState,
    uiEffect: Flow<NotificationEffect>,
    onIntent: (NotificationIntent) -> Unit,
    onBackPressed: () -> Unit = {}
) {
    // The context is read during composition because the effect coroutine cannot read composition
    // locals itself; both redirection and toasts need it.
    val context = LocalContext.current
    // --- Handle Side Effects (Navigation and Toasts) ---
    LaunchedEffect(Unit) {
        // Because the key is Unit, collection starts once when the screen enters composition and
        // stops when it leaves, so a different uiEffect flow passed on a later recomposition is
        // not collected. Effect types other than Redirect and ShowError fall to the else branch
        // and are ignored.
        uiEffect.collect { effect ->
            when (effect) {
                is NotificationEffect.Redirect -> {
                    // The target comes from effect.info, and the callback routes the overlay's
                    // closing through onIntent, so the caller's state stays the only source of
                    // whether the overlay is visible.
                    RedirectionHandler.redirect(context, effect.info) {
                        // Close the overlay
                        onIntent(NotificationIntent.DismissOverlay)
                    }
                }

                is NotificationEffect.ShowError -> {
                    UiHelper.showToastMessage(context, effect.message)
                }

                else -> {}
            }
        }
    }

    // --- Main Screen Content ---
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.notification_center),
                onLeftIconClick = { onBackPressed() }
            )
        },
        content = { paddingValues ->
            val isListEmpty = notificationEntity.itemCount == 0
            PagingColumn(
                dataItems = notificationEntity,
                canShowEmptyState = isListEmpty,
                emptyScreen = { NotificationsEmptyView() },
                loadingScreen = { NotificationsScreenLoadingContent() },
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = spacing16, vertical = spacing16)
            ) { item ->
                NotificationItem(
                    data = item,
                    onItemClicked = { onIntent(NotificationIntent.NotificationClicked(item.id)) }
                )
            }
        }
    )

    // --- Overlay ---
    (uiState as? NotificationUiState.Success)?.let { state ->
        NotificationOverlay(
            notification = state.notification,
            onDismiss = { onIntent(NotificationIntent.DismissOverlay) },
            onGotItClicked = { data ->
                onIntent(NotificationIntent.OnRedirectionRequested(data))
                onIntent(NotificationIntent.DismissOverlay)
            }
        )
    }
}

/**
 * PagingColumn shows this in place of the list whenever notificationEntity.itemCount is zero.
 */
@Composable
fun NotificationsEmptyView() {
    EmptyScreen(
        imgResId = R.mipmap.ic_notification,
        emptyTitle = stringResource(R.string.noBuzzJustYet),
        emptyMessage = stringResource(R.string.noBuzzDesc)
    )
}
