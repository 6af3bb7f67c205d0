/*
 * Renders a full-screen error state: an info icon, a centered message and an optional full-width
 * retry button, stacked in one column in the middle of the screen. Callers may pass their own
 * message or get a default localized one, and passing a retry callback adds a button that calls
 * it.
 */
package com.brilatro.core.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Every parameter is optional, so ErrorScreen() alone shows the icon and default message with no
 * button. The caller's modifier is chained first, and fillMaxSize and the padding are then added
 * after it.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    errorMsg: String? = null,
    onRetryClick: (() -> Unit)? = null,
) {
    // Arrangement.Center groups the children at the vertical middle. The horizontal spacing24
    // padding keeps the text and button off the screen edges, and vertical padding is zero.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing24, vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription makes accessibility services skip the icon. It is a sizing40
        // square, and its bottom padding separates it from the message.
        Image(
            painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = spacing24)
                .width(sizing40)
                .height(sizing40)
        )
        // A null errorMsg falls back to the generic string resource. No maxLines is set, so long
        // messages wrap instead of being cut, unlike the one-line button label.
        Text(
            textAlign = TextAlign.Center,
            text = errorMsg ?: stringResource(id = R.string.something_went_wrong_try_again),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h4,
        )
        // The retry button is only shown when a retry action is provided
        onRetryClick?.let { fn ->
            OnePassButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = fn,
                content = {
                    Text(
                        text = stringResource(id = R.string.try_again),
                        color = MaterialTheme.onePassColorsPalette.brand50,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
            )
        }
    }
}
