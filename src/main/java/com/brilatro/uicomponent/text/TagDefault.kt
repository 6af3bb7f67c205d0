/*
 * Supplies TagColors for tags: a default set is read from the OnePass palette of
 * MaterialTheme and kept in a shared field, and tagColors copies it with the caller's values.
 */
package com.brilatro.uicomponent.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

object TagDefault {

    // Built from the theme on first use, reused while the theme's colours stay the same.
    private var defaultTagColorsCached: TagColors? = null

    @Composable
    fun tagColors(
        backgroundSolidColor: Color = Color.Unspecified,
        textColor: Color = Color.Unspecified,
        borderColor: Color = Color.Unspecified,
        gradientColors: List<Color> = emptyList(),
        contentColor: Color = textColor,
        activeTextColor: Color = Color.Unspecified,
        activeBackgroundColors: List<Color> = emptyList(),
    ): TagColors {
        val defaultTagColors = getDefaultTagColors()
        // copy keeps the default for every Unspecified colour or empty list, so called with no
        // arguments it gives the default set.
        return defaultTagColors.copy(
            containerColor = backgroundSolidColor,
            contentColor = contentColor,
            borderColor = borderColor,
            gradient = gradientColors,
            activeContentColor = activeTextColor,
            activeGradient = activeBackgroundColors,
        )
    }

    /**
     * The cached set is rebuilt when the current theme's colours differ from it, so later theme
     * changes reach it.
     */
    @Composable
    private fun getDefaultTagColors(): TagColors =
        defaultTagColorsCached?.takeIf {
            it.containerColor == MaterialTheme.onePassColorsPalette.neutral100 &&
                it.contentColor == MaterialTheme.onePassColorsPalette.base
        } ?: TagColors(
            containerColor = MaterialTheme.onePassColorsPalette.neutral100,
            contentColor = MaterialTheme.onePassColorsPalette.base,
            borderColor = Color.Unspecified,
            gradient = emptyList(),
        ).also { defaultTagColorsCached = it }
}
