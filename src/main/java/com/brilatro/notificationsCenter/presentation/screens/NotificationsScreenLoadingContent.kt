/*
 * Renders NotificationShimmer as the notifications screen's loading content, with nothing else.
 */
package com.brilatro.notificationsCenter.presentation.screens

import androidx.compose.runtime.Composable

@Composable
fun NotificationsScreenLoadingContent() {
    NotificationShimmer()
}
