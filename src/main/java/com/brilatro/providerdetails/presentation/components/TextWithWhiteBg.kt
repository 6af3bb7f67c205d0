/*
 * Shows a short text as a small label on a base-colored background with the theme's small corner
 * shape. The font size is bounded between fontSize100 and fontSize300 through AutoResizeText.
 */
package com.brilatro.providerdetails.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize100
import com.brilatro.uicomponent.foundation.theme.typography.fontSize300

@Composable
fun TextWithWhiteBg(text: String, modifier: Modifier = Modifier) {
    // Modifier order matters here: the caller's modifier comes first, then the background, then
    // the padding. The background therefore covers the padded area, and the text sits spacing8 in
    // from the sides and spacing4 from the top and bottom.
    AutoResizeText(
        text = text,
        fontSizeRange = FontSizeRange(min = fontSize100, max = fontSize300),
        modifier = modifier
            .background(color = MaterialTheme.onePassColorsPalette.base, shape = MaterialTheme.shapes.small)
            .padding(horizontal = spacing8, vertical = spacing4),
        color = MaterialTheme.onePassColorsPalette.secondary900,
        style = MaterialTheme.onePassTypography.bodySmallBold,
    )
}
