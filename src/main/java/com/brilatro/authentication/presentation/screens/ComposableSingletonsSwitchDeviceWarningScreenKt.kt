/*
 * Holds the reusable content for a warning that another device was detected. It provides a
 * Row-scoped label for the continue action and a full-screen body that takes insets as a
 * parameter. Each is built once and kept in a field, so every use reuses the same instance. The
 * body stacks an illustration, a title and a description, all centred, with colours and type taken
 * from the MaterialTheme extensions.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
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
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing192
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsSwitchDeviceWarningScreenKt {
    /**
     * The RowScope receiver means this can only be passed where content is composed inside a Row.
     */
    internal val lambda1: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.login_continue),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
        }

    /**
     * Takes PaddingValues from its host, so it matches a content slot that hands insets to its
     * child.
     */
    internal val lambda2: @Composable (PaddingValues) -> Unit =
        @Composable {
            // The host's insets are applied first and the fixed spacing16 margin is added inside
            // them, so content clears any bars plus 16 more; with fillMaxSize and Center
            // arrangement, the whole stack then sits in the middle.
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(spacing16)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Fixed at sizing192, so the illustration keeps the same size whatever the screen
                // size.
                Image(
                    painter = painterResource(R.drawable.another_device),
                    contentDescription = "Another Device Detected",
                    modifier = Modifier.size(sizing192),
                )
                // The 24 top gap separates the title from the image; the h4 style and darker
                // neutral900 colour mark it as the heading.
                Text(
                    text = stringResource(R.string.another_device_detected),
                    modifier = Modifier.padding(top = spacing24),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4,
                )
                // Only an 8 top gap ties this text to the title; centre alignment keeps wrapped
                // lines in line with the column's centred children.
                Text(
                    text = stringResource(R.string.another_device_detected_desc),
                    modifier = Modifier.padding(top = spacing8),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )
            }
        }
}
