/*
 * Holds the plans history screen's empty view and loading shimmer as fixed lambda fields, so each
 * is one reusable instance.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.runtime.Composable

// Shared composable lambdas used by PlansHistoryScreen.kt
object PlansHistoryComposables {
    internal val lambda_1: @Composable () -> Unit = {
        PlansEmptyView()
    }

    internal val lambda_2: @Composable () -> Unit = {
        PlansHistoryShimmer()
    }
}
