/*
 * Renders a centered placeholder for a screen with nothing to show: an image, a title, a message
 * and an optional full-width action button, stacked in one column. The message is passed as ready
 * text, but the title falls back to a string resource and the button label is a resource id. The
 * button appears only when a click handler is given.
 */
package com.brilatro.core.presentation.screen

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

import com.brilatro.R
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * imgResId goes straight to painterResource. actionBtnTitle is a string resource id, not text, and
 * is read only when onActionClick is non-null.
 */
@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    imgResId: Int,
    emptyTitle: String? = null,
    emptyMessage: String,
    actionBtnTitle: Int? = null,
    onActionClick: (() -> Unit)? = null
) {
    // The caller's modifier is applied first, then fillMaxSize. With Arrangement.Center, this
    // places the content in the vertical middle of whatever space the caller allows.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so screen readers skip the image, and the title and message
        // carry the meaning.
        Image(
            painter = painterResource(imgResId),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = spacing24)
                .size(sizing96)
        )

        // Only a null emptyTitle falls back to R.string.no_data. An empty string is shown as
        // given.
        Text(
            text = emptyTitle ?: stringResource(R.string.no_data),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )

        Text(
            text = emptyMessage,
            modifier = Modifier.padding(
                top = spacing8,
                bottom = spacing16
            ),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )

        // With a null handler nothing is emitted, so the column ends at the message and its bottom
        // padding.
        onActionClick?.let {
            OnePassButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = it
            ) {
                // When actionBtnTitle is null, the label falls back to R.string.done.
                Text(
                    text = stringResource(actionBtnTitle ?: R.string.done),
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        }
    }
}
