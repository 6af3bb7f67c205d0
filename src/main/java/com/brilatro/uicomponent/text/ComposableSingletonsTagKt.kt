/*
 * Stores four composable lambdas that call Tag with colors from TagDefault.tagColors, built from
 * theme palette entries. Each passes an empty trailing lambda. They cover a single-color tag, an
 * active tag with explicit colors, and default and active tags with an empty icon and a gradient.
 */
package com.brilatro.uicomponent.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

public object ComposableSingletonsTagKt {
  /**
   * No state is passed, so Tag's default state applies, and tagColors receives one positional
   * color, gold500.
   */
  internal val lambda1: @Composable () -> Unit = {
    Tag(
        text = "New",
        colors = TagDefault.tagColors(MaterialTheme.onePassColorsPalette.gold500),
    ) {}
  }

  /**
   * Transparent is passed as the first positional color, with neutral500 as both the second and
   * third.
   */
  internal val lambda2: @Composable () -> Unit = {
    Tag(
        state = TagState.ACTIVE,
        text = "New",
        colors = TagDefault.tagColors(
            Color.Transparent,
            MaterialTheme.onePassColorsPalette.neutral500,
            MaterialTheme.onePassColorsPalette.neutral500,
        ),
    ) {}
  }

  /**
   * The gradient runs from the base palette entry to secondary50, and contentColor is neutral900.
   */
  internal val lambda3: @Composable () -> Unit = {
    Tag(
        state = TagState.DEFAULT,
        text = "Share",
        icon = "",
        colors = TagDefault.tagColors(
            contentColor = MaterialTheme.onePassColorsPalette.neutral900,
            gradientColors = listOf(
                MaterialTheme.onePassColorsPalette.base,
                MaterialTheme.onePassColorsPalette.secondary50,
            ),
        ),
    ) {}
  }

  /**
   * Matches lambda3 except for the ACTIVE state and an added primary500 borderColor.
   */
  internal val lambda4: @Composable () -> Unit = {
    Tag(
        state = TagState.ACTIVE,
        text = "Share",
        icon = "",
        colors = TagDefault.tagColors(
            contentColor = MaterialTheme.onePassColorsPalette.neutral900,
            borderColor = MaterialTheme.onePassColorsPalette.primary500,
            gradientColors = listOf(
                MaterialTheme.onePassColorsPalette.base,
                MaterialTheme.onePassColorsPalette.secondary50,
            ),
        ),
    ) {}
  }
}
