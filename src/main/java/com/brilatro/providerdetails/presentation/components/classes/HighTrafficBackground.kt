/*
 * Extends a caller's modifier with the backdrop for a high-traffic card: a rounded, opaque error
 * fill, then a drawable painted over it. Invoking the object returns the chained modifier, so it
 * mirrors the low-traffic variant apart from colour and pattern.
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

// Error tint with the high-traffic pattern stretched over it.
internal object HighTrafficBackground {
    /**
     * Unlike the low-traffic fill, error200 is used at its own alpha. The pattern, drawn after the
     * fill, is stretched by FillBounds to cover the whole element, ignoring its aspect ratio.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier
        .background(
            color = MaterialTheme.onePassColorsPalette.error200,
            shape = RoundedCornerShape(sizing24),
        )
        .paint(
            painter = painterResource(id = R.drawable.weekly_high_traffic),
            contentScale = ContentScale.FillBounds,
        )
}
