/*
 * Holds one fixed composable lambda with a RowScope receiver, so it can fill any slot typed as
 * row-scoped content; it draws a centred "got it" label.
 */
package com.brilatro.checkout.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

internal object ComposableSingletonsTabbyInstallmentInfoOverlayKt {

    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        @Composable {
            // Colour and text style are read at composition time from the getOnePassColorsPalette
            // and getOnePassTypography extensions on MaterialTheme, so the label follows the
            // surrounding theme.
            Text(
                text = stringResource(R.string.got_it),
                color = MaterialTheme.onePassColorsPalette.primary500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
        }
}
