/*
 * Holds two fixed composable row-content lambdas for a switch confirmation overlay. One draws the
 * localized confirm-switch label, centered, in shade0 with small body type. The other draws the
 * cancel label. As vals in a singleton object, each is created once and shared by every place that
 * puts it inside a RowScope.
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

object ComposableSingletonsSwitchConfirmOverlayoutKt {
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        androidx.compose.material3.Text(
            R.string.btn_confirm_switch.let {
                // stringResource resolves the text at composition from the current configuration,
                // so the label follows a change of locale.
                stringResource(it)
            },
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * Passes only the text, so its color, alignment and style come from the surrounding content
     * defaults, not from the theme values that lambda_1 sets.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        androidx.compose.material3.Text(
            R.string.cancel.let {
                stringResource(it)
            }
        )
    }
}
