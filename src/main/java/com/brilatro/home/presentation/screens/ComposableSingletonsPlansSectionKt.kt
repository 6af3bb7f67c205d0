/*
 * Holds shared composable lambdas for the plans section: a getStarted label for a row slot, and a
 * call that renders plansSection.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsPlansSectionKt {
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.getStarted),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }

    /**
     * Renders plansSection with a fixed plansStartPrice of 100.0, so the output shows that one
     * value and depends on no outside state.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        plansSection(
            plansStartPrice = 100.0,
        )
    }
}
