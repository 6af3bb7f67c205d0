/*
 * Extends a caller's modifier with the backdrop for a low-traffic card: a rounded,
 * half-transparent success fill, then a drawable painted over it. Calling the object like a
 * function returns the chained modifier, keeping the caller's earlier modifiers.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

// Half-transparent success tint with the low-traffic pattern stretched over it.
internal object LowTrafficBackground {
    /**
     * Must be composable because the theme palette and painterResource read composition locals.
     * Background runs before paint, so the pattern draws above the fill, and FillBounds stretches
     * it to the element's exact size regardless of aspect ratio.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier
        .background(
            color = MaterialTheme.onePassColorsPalette.success400.copy(alpha = 0.5f),
            shape = RoundedCornerShape(sizing24),
        )
        .paint(
            painter = painterResource(id = R.drawable.weekly_low_traffic),
            contentScale = ContentScale.FillBounds,
        )
}
