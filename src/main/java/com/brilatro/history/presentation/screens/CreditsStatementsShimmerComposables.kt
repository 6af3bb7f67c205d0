/*
 * Stores one lambda that draws the credits statements shimmer, giving callers a single reusable
 * instance.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.runtime.Composable

// Shared composable lambdas used by CreditsStatementsShimmer.kt
object CreditsStatementsShimmerComposables {
    internal val lambda_1: @Composable () -> Unit = {
        CreditsStatementsShimmer()
    }
}
