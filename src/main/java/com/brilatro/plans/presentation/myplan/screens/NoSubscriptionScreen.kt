/*
 * Shows an empty-state screen for a user with no active plan. It stacks an illustration, a title,
 * an explanatory message and a full-width subscribe button in a column. The column fills the
 * available space and centers its children both vertically and horizontally. The button only
 * forwards clicks to a callback supplied by the caller. A preview function shows the screen inside
 * AppTheme.
 */
package com.brilatro.plans.presentation.myplan.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller's modifier comes first in the chain, and fillMaxSize and horizontal padding are then
 * always added after it. The click callback defaults to doing nothing.
 */
@Composable
fun NoSubscriptionScreen(
    modifier: Modifier = Modifier,
    onSubscribeNowClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the image as decorative for accessibility services.
        // Bottom padding is applied before size, so the gap lies outside the sizing96 box.
        Image(
            painter = painterResource(R.mipmap.ic_no_plans),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = spacing24)
                .size(sizing96),
        )
        Text(
            text = stringResource(R.string.no_active_plan),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )
        // The top and bottom padding separate the message from the title above and from the button
        // below.
        Text(
            text = stringResource(R.string.no_active_plan_msg),
            modifier = Modifier.padding(top = spacing8, bottom = spacing16),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        // The listener only calls onSubscribeNowClick, so the caller decides what subscribing
        // does.
        OnePassButton(
            onClick = { onSubscribeNowClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            content = {
                Text(
                    text = stringResource(R.string.subscribe_now),
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        )
    }
}

/**
 * Uses the default arguments, so clicking the button in the preview does nothing.
 */
@Preview
@Composable
fun prevNoSubscriptionScreen() {
    AppTheme {
        NoSubscriptionScreen()
    }
}
