/*
 * Shows a rounded linear progress bar that fills over a given number of seconds and then calls
 * onAnimationEnd. A coroutine adds 0.01 to the progress every slideDurationInSeconds×10 ms, so 5
 * seconds gives 50 ms steps. An animated float smooths each step before it reaches
 * LinearProgressIndicator.
 */
package com.brilatro.providerdetails.presentation.components.stories

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.foundation.border.BorderRadiusL
import com.brilatro.uicomponent.foundation.sizing.sizing2
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun LinearIndicator(
    modifier: Modifier,
    startProgress: Boolean = false,
    indicatorBackgroundColor: Color,
    indicatorProgressColor: Color,
    slideDurationInSeconds: Long,
    hideIndicators: Boolean = false,
    sizing: Dp = sizing2,
    onAnimationEnd: () -> Unit
) {
    // Progress advances in 100 steps over the slide duration.
    val delayInMillis = rememberSaveable {
        (slideDurationInSeconds * 1_000) / 100
    }
    // Progress is kept with remember, not rememberSaveable, so it starts again from 0 when the
    // state is recreated.
    val progress = remember { mutableFloatStateOf(0f) }
    // Each 0.01 jump is animated with the standard progress spec, so the bar moves smoothly
    // instead of in visible steps.
    val progressAnimate = animateFloatAsState(
        targetValue = progress.floatValue,
        label = "",
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    if (startProgress) {
        // Keyed on Unit, the loop starts once when startProgress becomes true. It is cancelled if
        // startProgress turns false, and restarts from the current progress if it turns true
        // again.
        LaunchedEffect(key1 = Unit) {
            while (progress.floatValue < 1 && isActive) {
                progress.floatValue += 0.01f
                delay(delayInMillis)
            }
            // This runs after progress reaches 1. A cancellation during delay throws instead, so
            // it does not get here.
            onAnimationEnd()
        }
    }
    // Hiding only skips drawing the bar; the timer still runs and onAnimationEnd still fires.
    if (!hideIndicators) {
        LinearProgressIndicator(
            progress = { progressAnimate.value },
            modifier = modifier
                .height(sizing)
                .clip(RoundedCornerShape(BorderRadiusL)),
            color = indicatorProgressColor,
            trackColor = indicatorBackgroundColor
        )
    }
}
