/*
 * Wraps the Material 3 OutlinedButton with fixed styling: rounded corners (sizing16 unless the
 * caller passes another radius), and a sizing1 border and content color both taken from primary500
 * of the onePassColorsPalette. The caller supplies the modifier, the click handler, the row
 * content and the enabled flag, which are passed straight through. The preview renders the button
 * inside AppTheme with a padded text label.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun RoundedOutlinedButton(
    modifier: Modifier,
    corners: Dp = sizing16,
    onClick: () -> Unit,
    content: @Composable() RowScope.() -> Unit,
    enabled: Boolean = true
) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(corners),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.onePassColorsPalette.primary500
        ),
        border = BorderStroke(sizing1, MaterialTheme.onePassColorsPalette.primary500),
        content = content
    )
}

@Preview(
    name = "Colors Palette",
    group = "Components",
    showSystemUi = true
)
@Composable
fun PreviewRoundedOutlinedButton() {
    AppTheme {
        RoundedOutlinedButton(
            modifier = Modifier,
            onClick = {},
            content = {
                Text(text = "Button", modifier = Modifier.padding(sizing12))
            },
            enabled = true
        )
    }
}
