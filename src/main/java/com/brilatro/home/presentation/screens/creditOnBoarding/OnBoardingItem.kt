/*
 * Draws one full-screen page of the credit onboarding flow from a CreditOnBoardingModel. The page
 * has a colored background, an optional animated progress bar at the top, and a centered image,
 * title and description below it. The outer Box stacks the progress bar and the content box in the
 * same area. The content is pushed down by its own top padding so the two do not overlap. The
 * preview draws a default model inside AppTheme.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.home.presentation.uiStates.CreditOnBoardingModel
import com.brilatro.uicomponent.foundation.spacing.spacing128
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing40
import com.brilatro.uicomponent.foundation.spacing.spacing56
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator

/**
 * The caller's modifier comes first, so fillMaxSize, the model background and the horizontal
 * padding are added after whatever the caller passes in.
 */
@Composable
fun OnBoardingItem(modifier: Modifier = Modifier, model: CreditOnBoardingModel, hideIndicator: Boolean = false) {
    Box(
        modifier
            .fillMaxSize()
            .background(model.backgroundColor)
            .padding(horizontal = spacing16),
    ) {
        // When hideIndicator is set, the bar animates out instead of vanishing at once. Because it
        // sits in a Box, showing or hiding it never moves the content below.
        AnimatedVisibility(visible = !hideIndicator) {
            // The progress lambda is read at draw time, and a null model.progress shows a bar one
            // quarter filled (0.25f).
            OnePassLinearProgressIndicator(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing16,
                        top = spacing56,
                        end = spacing16,
                    ),
                progress = { model.progress ?: 0.25f },
            )
        }

        // The 128 top padding keeps this content below the indicator, which starts 56 down in the
        // same Box.
        Box(
            Modifier.padding(top = spacing128).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // imageRes, title and desc are resource ids resolved here, so the model must hold
                // valid drawable and string ids.
                Image(
                    painter = painterResource(model.imageRes),
                    contentDescription = "",
                    modifier = Modifier.padding(vertical = spacing8),
                )

                Spacer(modifier = Modifier.height(spacing40))

                Text(
                    text = stringResource(model.title),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4,
                )

                // The full-width centered box together with TextAlign.Center keeps each wrapped
                // line of the description centered. The title relies only on the Column's
                // horizontal centering.
                Box(
                    modifier =
                    Modifier
                        .padding(horizontal = spacing16, vertical = spacing8)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(model.desc),
                        color = MaterialTheme.onePassColorsPalette.neutral400,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewOnBoardingItem() {
    AppTheme {
        OnBoardingItem(
            model = CreditOnBoardingModel(
                R.mipmap.credit_first_onboarding,
                R.string.credit_first_onboarding_title,
                R.string.credit_first_onboarding_desc,
                MaterialTheme.onePassColorsPalette.primary50,
            ),
        )
    }
}
