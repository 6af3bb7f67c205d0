/*
 * Keeps one shared composable that draws a right-arrow icon, sized by sizing16 and tinted with the
 * palette's primary500 color, stored once in a singleton for reuse.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

object ComposableSingletonsSwitchDecisionScreenKt {
    /**
     * Takes a String to match the lambda type of its slot but never reads it. The icon is
     * decorative, so contentDescription is null and accessibility services skip it.
     */
    internal val lambda_1: @Composable ((String) -> Unit) = { it: String ->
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
