/*
 * Stores one lambda that draws the plans history shimmer, giving callers a single reusable
 * instance.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.runtime.Composable

// Shared composable lambdas used by PlansHistoryShimmer.kt
object PlansHistoryShimmerComposables {
    internal val lambda_1: @Composable () -> Unit = {
        PlansHistoryShimmer()
    }
}
