/*
 * Keeps shared composable lambdas for onboarding stories; lambda1 renders the OnBoarding
 * composable.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsOnBoardingStoriesKt {
    internal val lambda1: @Composable () -> Unit = @Composable {
        OnBoarding()
    }

    internal val lambda2: @Composable () -> Unit = @Composable {

    }
}
