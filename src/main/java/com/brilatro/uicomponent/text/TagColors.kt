/*
 * Groups a tag's container, content and border colors with a gradient list.
 */
package com.brilatro.uicomponent.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Color.Unspecified passed to copy keeps the old color, so copy(contentColor = Color.Red) changes
 * only the content color.
 */
class TagColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val gradient: List<Color>,
    // Used instead of contentColor and gradient while the tag is ACTIVE; unset means no change.
    val activeContentColor: Color = Color.Unspecified,
    val activeGradient: List<Color> = emptyList(),
) {
    // Unspecified colors and empty gradients fall back to the current values
    fun copy(
        containerColor: Color = this.containerColor,
        contentColor: Color = this.contentColor,
        borderColor: Color = this.borderColor,
        gradient: List<Color> = this.gradient,
        activeContentColor: Color = this.activeContentColor,
        activeGradient: List<Color> = this.activeGradient,
    ): TagColors = TagColors(
        containerColor.takeOrElse { this.containerColor },
        contentColor.takeOrElse { this.contentColor },
        borderColor.takeOrElse { this.borderColor },
        gradient.takeOrElse { this.gradient },
        activeContentColor.takeOrElse { this.activeContentColor },
        activeGradient.takeOrElse { this.activeGradient },
    )
}
