/*
 * Keeps one composable lambda in a stored field, so every read reuses the same instance rendering
 * FreeTrialScreen with fixed inputs.
 */
package com.brilatro.freeTrial.presentation.screens

import androidx.compose.runtime.Composable

// Free trial screen with sample values and a no-op intent handler.
internal object ComposableSingletonsFreeTrialScreenKt {
    internal val lambda_1: @Composable () -> Unit = {
        FreeTrialScreen(
            creditsAmount = 19.0,
            durationInDays = 3,
            openBottomSheet = false,
            onEventIntent = {}
        )
    }
}
