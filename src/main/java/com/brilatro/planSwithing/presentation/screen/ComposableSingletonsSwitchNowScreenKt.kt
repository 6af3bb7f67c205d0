/*
 * Provides two reusable composable lambdas for a switch-now screen. One is a confirm-switch label
 * in small body type. The other is the same primary500-tinted right-arrow icon that the decision
 * screen uses. Both are stateless singleton vals, so every use shares one instance, and the
 * label's text resolves from resources at composition.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsSwitchNowScreenKt {
    /**
     * Unlike the overlay's confirm label, this one sets no color or alignment, so both come from
     * the defaults of the enclosing content.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        androidx.compose.material3.Text(
            R.string.btn_confirm_switch.let {
                stringResource(it)
            },
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * The String parameter is ignored, and the null contentDescription marks the arrow as purely
     * decorative.
     */
    internal val lambda_2: @Composable ((String) -> Unit) = { it: String ->
        Image(
            painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.size(
                sizing16
            ),
            colorFilter = ColorFilter.tint(color = MaterialTheme.onePassColorsPalette.primary500)
        )
    }
}
