/*
 * Renders the same NotificationShimmer directly and adds nothing around it.
 */
package com.brilatro.notificationsCenter.presentation.screens

import androidx.compose.runtime.Composable

@Composable
fun NotificationsShimmerContent(){
    NotificationShimmer()
}
