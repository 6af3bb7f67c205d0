/*
 * Draws the app's outlined button, and the enabled flag chooses how it looks. When enabled, an
 * optional contentColor (falling back to primary500) colors both the text and the one-unit border.
 * In that state, isLoading swaps the caller's content for DotsLoading while the button stays
 * clickable. When disabled, shape, contentColor, contentPadding and isLoading are dropped and
 * OnePassButton is drawn instead.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun OnePassOutlinedButton(
    modifier: Modifier,
    shape: Shape? = null,
    onClick: () -> Unit,
    contentColor: Color? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    if (enabled) {
        val normalizedShape = shape ?: MaterialTheme.shapes.medium
        val colors = ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor ?: MaterialTheme.onePassColorsPalette.primary500,
        )
        // This uses the same fallback as the colors above, so text and border always match: a red
        // contentColor gives red text and a red outline.
        val border =
            BorderStroke(sizing1, contentColor ?: MaterialTheme.onePassColorsPalette.primary500)
        OutlinedButton(
            onClick = { onClick() },
            modifier = modifier,
            shape = normalizedShape,
            colors = colors,
            border = border,
            contentPadding = contentPadding
        ) {
            if (isLoading) {
                // contentColor is passed through as given, even when null, rather than the
                // primary500 fallback used for the text and border.
                DotsLoading(color = contentColor)
            } else content.invoke(this)
        }
    } else {
        // A disabled outlined button is drawn as a disabled regular button
        OnePassButton(modifier = modifier, onClick = { onClick() }, content = content, enabled = false)
    }

}
