/*
 * Draws a pill-shaped chip with an icon, optionally followed by a caption, on a rounded
 * background. The caller's modifier comes before the background in the chain, so the caller's size
 * and placement decide the area the fill covers. The inner row then pads the content inside that
 * fill. Leaving out the text gives an icon-only chip, and leaving out backgroundColor uses a fixed
 * fallback fill.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun ButtonRounded(
    icon: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color? = null,
) {
    // Any padding in the caller's modifier is applied before background, so it lies outside the
    // rounded fill, not inside it.
    Box(
        modifier = modifier
            .background(
                backgroundColor ?: Color(31, 33, 43, 125),
                shape = RoundedCornerShape(sizing048)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spacing8 padding sits inside the fill, so the rounded corners always keep a margin
        // around the icon and caption.
        Row(
            modifier = Modifier.padding(spacing8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = icon,
                contentDescription = ""
            )
            // With null text only the icon is drawn, and the spacing4 start gap goes away with it,
            // so an icon-only chip keeps even padding around its icon.
            if (text != null) {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = spacing4),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun PreviewButtonRounded() {
    // The preview shows the variant with both an icon and a caption, wrapped in AppTheme.
    AppTheme {
        ButtonRounded(text = stringResource(R.string.sneak_peek), icon = painterResource(R.drawable.ic_info),)
    }
}
