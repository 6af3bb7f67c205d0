/*
 * Plays the first onboarding animation as a MotionLayout scene whose progress an Animatable moves
 * from 0 to 1. Once composed, a LaunchedEffect waits half a second, then tweens progress over one
 * second, and each new value recomposes the layout at that point of the scene. The Animatable is
 * remembered, so its value persists across recompositions.
 */
package com.brilatro.onboarding.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.DebugFlags
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import kotlinx.coroutines.delay

@Composable
fun Onboarding1(gymsCount: String, modifier: Modifier = Modifier) {
    val scene = MotionScene(content = onboarding1Scene)
    val animateToEnd = remember { mutableStateOf(true) }

    val progress = remember { Animatable(0f) }

    // Keyed on animateToEnd, so the wait and tween run once and restart only when that flag
    // changes; false would animate progress back to 0.
    LaunchedEffect(animateToEnd.value) {
        delay(500)
        progress.animateTo(
            targetValue = if (animateToEnd.value) 1f else 0f,
            animationSpec = tween(durationMillis = 1000),
        )
    }

    // The motion scene is laid out for left-to-right regardless of locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        MotionLayout(
            motionScene = scene,
            progress = progress.value,
            modifier = modifier.fillMaxSize(),
            debugFlags = DebugFlags.None,
        ) {
            onboardingMotionContent(gymsCount, modifier)
        }
    }
}

@Preview
@Composable
fun PreviewOnboarding1() {
    Onboarding1("160")
}
