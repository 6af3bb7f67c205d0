/*
 * Draws a three-dot loading indicator whose dots bounce up one after another. All three offsets
 * come from one shared infinite transition, each using the same keyframe curve shifted by a start
 * delay, and each Dot lifts itself by its current offset.
 */
package com.brilatro.uicomponent.animation

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing10
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun DotsLoading(
    dotSize: Dp = sizing4,
    color: Color? = null
) {

    // A single shared transition keeps the three dots on one clock, so their timing stays in step.
    val infiniteTransition = rememberInfiniteTransition()


    // With delays of 0, 300 and 600 ms and 300 ms per half-bounce, dot one moves during 0–600 ms,
    // dot two during 300–900 ms and dot three during 600–1200 ms of each cycle.
    val offsetY1 = animateOffsetWithDelay(infiniteTransition, 300, 10f, 0)
    val offsetY2 = animateOffsetWithDelay(infiniteTransition, 300, 10f, 300)
    val offsetY3 = animateOffsetWithDelay(infiniteTransition, 300, 10f, 600)

    Row(
        modifier = Modifier.padding(top =spacing10),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Dot(dotSize,color,offsetY1.value)
        Spacer(modifier = Modifier.width(2.dp))

        Dot(dotSize,color,offsetY2.value)
        Spacer(modifier = Modifier.width(2.dp))

        Dot(dotSize,color,offsetY3.value)

    }
}

@Composable
private fun animateOffsetWithDelay(
    transition: InfiniteTransition,
    duration: Int,
    maxOffset: Float,
    delay: Int,
): State<Float> {
    return transition.animateFloat(
        initialValue = 0f,
        targetValue = 0f, // Not used
        animationSpec = infiniteRepeatable(animation = keyframes {
            // At 300 ms the cycle is 1200 ms, and the delay-600 dot lands at exactly 1200 ms.
            durationMillis = duration * 4 // Longer duration to accommodate delay
            // The value holds 0 until the delay, rises linearly to maxOffset, falls back to 0 and
            // then rests there until the cycle restarts.
            0f at delay using LinearEasing
            maxOffset at delay + duration using LinearEasing
            0f at delay + (duration * 2)
        }),
        label = ""
    )
}

@Composable
private fun Dot(
    dotSize: Dp,
    color: Color?,
    offsetY: Float
) {

    val modifier = Modifier
        .size(dotSize)
        .offset(y = -offsetY.dp)
    Spacer(
        modifier = modifier
            .background(
                color = color ?: MaterialTheme.onePassColorsPalette.primary500,
                shape = CircleShape
            )
    )
}
