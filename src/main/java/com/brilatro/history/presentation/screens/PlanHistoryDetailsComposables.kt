/*
 * Provides two fixed composable lambdas for the plan history details screen: a banner that runs in
 * an AnimatedVisibilityScope, and the text content of a row-scoped button. The banner's modifier
 * chain applies padding, then background, then padding again. Because modifiers apply in order,
 * the outer bottom padding of spacing32 sits outside the rounded error-colored fill, while the
 * horizontal and vertical padding sit inside it. Both lambdas take their colors and typography
 * from the onePass extensions on MaterialTheme.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambdas used by PlanHistoryDetailsScreen.kt
object PlanHistoryDetailsComposables {
    // Banner shown for a cancelled plan
    internal val cancelledPlanBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(
                    bottom = spacing32
                )
                .background(
                    color = MaterialTheme.onePassColorsPalette.error100,
                    shape = RoundedCornerShape(
                        sizing4
                    )
                )
                .padding(
                    horizontal = spacing16,
                    vertical = spacing12
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = spacing8
            )
        ) {
            // Draws the info icon at sizing20, tinted error900 to match the message text. Its
            // contentDescription is null, so accessibility services treat it as decorative and
            // announce only the text beside it.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_info
                ),
                contentDescription = null,
                modifier = Modifier.size(
                    size = sizing20
                ),
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.onePassColorsPalette.error900
                )
            )
            // Shows the cancelled-plan message from string resources, so it follows the device
            // locale. The Row's spacedBy(spacing8) puts a fixed gap between this text and the
            // icon, and CenterVertically keeps the icon centered against the text's height.
            Text(
                text = stringResource(
                    id = R.string.plan_cancelled_msg
                ),
                color = MaterialTheme.onePassColorsPalette.error900,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
    }

    // Label of the "get help" button
    internal val getHelpLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.get_help
            ),
            color = MaterialTheme.onePassColorsPalette.primary500,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}
