/*
 * Renders NotificationsEmptyView as the notifications screen's empty content, with nothing around
 * it.
 */
package com.brilatro.notificationsCenter.presentation.screens

import androidx.compose.runtime.Composable

@Composable
fun NotificationsEmptyContent() {
    NotificationsEmptyView()
}
