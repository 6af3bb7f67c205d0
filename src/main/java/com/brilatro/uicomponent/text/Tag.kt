/*
 * Draws a rounded, clickable pill holding a text label, optionally preceded by an image loaded
 * from icon. The colors object picks the fill: a horizontal gradient when its gradient list has
 * entries, otherwise its solid containerColor. The state adds a border only when ACTIVE. The
 * previews below run these combinations inside AppTheme.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing36
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * The modifier the caller passes is applied first, so its constraints wrap the pill's own
 * background, border, padding and click handling.
 */
@Composable
internal fun Tag(
    modifier: Modifier = Modifier,
    state: TagState = TagState.DEFAULT,
    text: String,
    icon: String? = null,
    colors: TagColors = TagDefault.tagColors(),
    onClick: () -> Unit
) {
    // An ACTIVE tag uses the active text colour and background list when the colors set has them.
    val active = state == TagState.ACTIVE
    val gradient = if (active) colors.activeGradient.takeOrElse { colors.gradient } else colors.gradient
    val contentColor = if (active) colors.activeContentColor.takeOrElse { colors.contentColor } else colors.contentColor
    Box(
        modifier = modifier
            .then(
                if (gradient.isNotEmpty()) {
                    // Any non-empty list takes this branch, for example the two-color previews.
                    // The height is fixed only here, so a solid-color tag wraps its content height
                    // instead.
                    Modifier
                        .background(
                            brush = Brush.horizontalGradient(colors = gradient),
                            shape = RoundedCornerShape(sizing32)
                        )
                        .height(sizing36)
                } else {
                    // An empty gradient list falls back to the single containerColor, drawn with
                    // the same corner shape so both fills have the same outline.
                    Modifier.background(
                        color = colors.containerColor,
                        shape = RoundedCornerShape(sizing32)
                    )
                }
            )
            .then(
                if (state == TagState.ACTIVE) {
                    // The border is drawn only for ACTIVE. A DEFAULT tag ignores borderColor even
                    // when one is supplied, as in the Gold and Silver previews.
                    Modifier.border(
                        width = sizing1,
                        color = colors.borderColor,
                        shape = RoundedCornerShape(sizing32)
                    )
                } else Modifier
            )
            .padding(
                start = spacing12,
                end = spacing12,
                top = spacing4,
                bottom = spacing4
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The image and the text share one row, centered vertically, so a taller image does not
        // shift the label's baseline off center.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // The end padding is applied inside the fixed square size, so the image gets the
                // square minus that gap rather than the square plus the gap.
                NetworkImage(
                    modifier = Modifier
                        .size(sizing24)
                        .padding(end = spacing8),
                    url = icon,
                    contentDescription = "tag artwork",
                    contentScale = ContentScale.Inside,
                    placeholderColor = Color.Transparent
                )
            }
            Text(
                text = text,
                color = contentColor,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
    }
}

/**
 * Returns the receiver when it has any colors and calls block only for an empty list.
 */
internal fun List<Color>.takeOrElse(block: () -> List<Color>) = this.ifEmpty { block() }

/**
 * The Gold preview uses a solid background and a border color with the DEFAULT state, so no border
 * is drawn.
 */
@Composable
private fun GoldTagPreview() {
    AppTheme {
        Tag(
            text = "Gold",
            colors = TagDefault.tagColors(
                backgroundSolidColor = Color(0xFFFEEFA3),
                borderColor = Color(0xFFB94400),
            )
        ) {}
    }
}

@Composable
private fun BorderTagPreview() {
    AppTheme {
        Tag(
            text = "Silver",
            colors = TagDefault.tagColors(
                borderColor = Color(0xFF373E44),
            )
        ) {}
    }
}

@Composable
private fun GradientTagPreview() {
    AppTheme {
        Tag(
            text = "gradient",
            colors = TagDefault.tagColors(
                gradientColors = listOf(
                    Color(0xFF9747FF), Color(0xFF00AEBB)
                )
            )
        ) {}
    }
}

/**
 * Only this preview sets ACTIVE, so it is the one case where the border is drawn over the gradient
 * fill.
 */
@Composable
private fun BorderGradientTagPreview() {
    AppTheme {
        Tag(
            text = "gradient",
            colors = TagDefault.tagColors(
                gradientColors = listOf(
                    Color(0xFF9747FF), Color(0xFF00AEBB)
                ),
                borderColor = Color(0xFF373E44)
            ),
            state = TagState.ACTIVE
        ) {}
    }
}
