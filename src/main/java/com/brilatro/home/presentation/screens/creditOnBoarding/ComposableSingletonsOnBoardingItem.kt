/*
 * Keeps one shared composable lambda that draws OnBoardingItem for the first credit onboarding
 * page with fixed image, text and colour resources. The colour is read from the theme while this
 * lambda composes.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.brilatro.R
import com.brilatro.home.presentation.uiStates.CreditOnBoardingModel
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * The lambda is stored once in this object, so every caller reuses the same instance rather than
 * building a new one.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$OnBoardingItemKt` {
    // Composable lambda held under a fixed group key
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-61590261, false, @Composable {
            // The colour must be read from MaterialTheme.onePassColorsPalette inside the
            // composable body, because theme values are only available during composition.
            // Progress is 0.25.
            OnBoardingItem(
                modifier = Modifier.padding(spacing8),
                model = CreditOnBoardingModel(
                    imageRes = R.mipmap.credit_first_onboarding,
                    title = R.string.credit_first_onboarding_title,
                    desc = R.string.credit_first_onboarding_desc,
                    backgroundColor = MaterialTheme.onePassColorsPalette.primary50,
                    progress = .25f,
                ),
            )
        }) as @Composable () -> Unit
}
