/*
 * A placeholder block for loading skeletons: a rounded box whose grey gradient sweeps across it
 * while the real content loads. The callers name the corner radius cornerRadius, shape or
 * shimmerRadius; each later name defaults to the earlier one.
 */
package com.brilatro.uicomponent.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = sizing8,
    shape: Dp = cornerRadius,
    shimmerRadius: Dp = shape,
) {
    val palette = MaterialTheme.onePassColorsPalette
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    val brush = Brush.linearGradient(
        colors = listOf(palette.neutral100, palette.neutral50, palette.neutral100),
        start = Offset(progress - 300f, 0f),
        end = Offset(progress, 0f),
    )
    Box(modifier = modifier.background(brush = brush, shape = RoundedCornerShape(shimmerRadius)))
}
