/*
 * Draws the gym-count block of an onboarding card: a small bold label over a large count value,
 * both coloured and styled from the app theme.
 */
package com.brilatro.onboarding.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.onboarding.R
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
internal fun ColumnScope.onboardingCardContent(
    gymsCount: String,
) {
    // Centered across the parent Column with spacing16 on each side; as a Box it stacks its
    // children in one area and takes the size of the larger one.
    Box(
        modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = spacing16,
                    end = spacing16,
                    top = spacing8,
                    bottom = spacing4,
                ),
    ) {
        Text(
            modifier = Modifier.align(Alignment.TopEnd),
            text = stringResource(R.string.onboarding_gyms),
            color = MaterialTheme.onePassColorsPalette.primary500,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
        // Left at the Box's default top-start corner and pushed down by spacing8, while the label
        // is pinned top-end.
        Text(
            modifier =
                Modifier
                    .padding(top = spacing8),
            text = gymsCount,
            color = MaterialTheme.onePassColorsPalette.primary400,
            style = MaterialTheme.onePassTypography.mega1
        )
    }
}
