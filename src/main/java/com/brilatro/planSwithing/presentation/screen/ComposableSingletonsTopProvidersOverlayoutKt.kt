/*
 * Supplies one shared composable for a top-providers overlay's acknowledgment row: the localized
 * got-it label, centered, in shade0 color and small body type. It is kept as a singleton val so it
 * is built once.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsTopProvidersOverlayoutKt {
    /**
     * Reads colors and typography from MaterialTheme at composition, so the label follows
     * whichever onePass theme encloses it.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        androidx.compose.material3.Text(
            R.string.got_it.let {
                stringResource(it)
            },
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}
