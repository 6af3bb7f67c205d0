/*
 * A one-style Text that shrinks its font size, step by step from fontSizeRange.max down to
 * fontSizeRange.min, until the text fits its bounds and line limit.
 */
package com.brilatro.core.presentation.component

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Bounds for AutoResizeText. Only the raw numbers of min, max and step are compared and
 * subtracted, and each new size is rebuilt with .sp, so all three should be given in sp.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    /**
     * Keyed on text and fontSizeRange, so a new text or range starts the search again from max.
     */
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    /**
     * Drawing stays off until a size is settled, so the oversized trial layouts never show on
     * screen.
     */
    var ready by remember(text, fontSizeRange) { mutableStateOf(false) }
    /**
     * Each size change recomposes this Text, and its new layout calls onTextLayout again; the loop
     * ends once ready is set.
     */
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        style = style.copy(fontSize = fontSize),
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            val smaller = fontSize.value - fontSizeRange.step.value
            if (result.didOverflowWidth || result.didOverflowHeight) {
                // Overflow steps down one size at a time. Example: max 20sp, min 12sp, step 2sp
                // tries 20, 18, 16, 14 and 12; if 12 still overflows, 10 is below min, so it shows
                // at 12 and overflow decides how the excess looks.
                if (smaller >= fontSizeRange.min.value) fontSize = smaller.sp else ready = true
            } else {
                // The text fits at the current size, so it is shown as it is.
                ready = true
            }
        },
    )
}
