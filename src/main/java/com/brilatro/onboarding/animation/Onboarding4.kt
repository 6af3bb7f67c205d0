/*
 * Shows an onboarding illustration of images placed by a MotionLayout whose constraints come from
 * MotionSceneContent. The layout's progress is driven by an Animatable that tweens between 0 and
 * 1. A boolean state picks the target, and because it starts as true and nothing here changes it,
 * the scene plays once to its end after first composition. Each image binds to its constraints
 * through a layoutId string that must match an id in the scene. Layout direction is forced
 * left-to-right.
 */
package com.brilatro.onboarding.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene

import com.brilatro.onboarding.R.drawable
import com.brilatro.uicomponent.foundation.spacing.spacing56

@Composable
@OptIn(ExperimentalMotionApi::class)
fun Onboarding4() {
    // Every layoutId used below must name a widget in this scene, or that image gets no
    // constraints from it.
    val scene = MotionScene(MotionSceneContent)
    // True means "animate toward the end", so the first effect run targets progress 1.
    val lockerAnimState = remember { mutableStateOf(true) }
    // Progress begins at 0, the scene's start state.
    val lockerAnim = remember { Animatable(0f) }

    // The effect is keyed on the flag, so flipping it cancels the running tween and starts a new
    // one from the current value. For example, a flip to false at 0.4 animates from 0.4 down to 0
    // over 1000 ms.
    LaunchedEffect(
        lockerAnimState.isAnimateToEnd,
        block = { lockerAnim.animateTo(if (lockerAnimState.isAnimateToEnd) 1f else 0f, tween(durationMillis = 1000)) }
    )
    // The animation is laid out left-to-right regardless of the locale
    CompositionLocalProvider(LocalLayoutDirection.provides(LayoutDirection.Ltr)) {
        // Reading lockerAnim.value here recomposes on each animation frame, which moves the layout
        // along the transition.
        MotionLayout(
            motionScene = scene,
            progress = lockerAnim.value,
            modifier = Modifier.padding(bottom = spacing56).fillMaxSize()
        ) {
            // The rotation is a fixed tilt in degrees and does not change with progress.
            Image(
                painter = painterResource(
                    id = drawable.onboarding4_coin3
                ),
                contentDescription = null,
                modifier = Modifier.layoutId("onboarding4Coin3Id").rotate(52.85f)
            )
            Image(painter = painterResource(id = drawable.onboarding4_confittie), contentDescription = null, modifier = Modifier.layoutId("onboarding4ConfettiId"))

            // These angles are static degrees, unlike coin 4, whose angle follows the scene.
            Image(painter = painterResource(id = drawable.onboarding4_benes1), contentDescription = null, modifier = Modifier.layoutId("onboarding4Bene1Id").rotate(19.62f))
            Image(painter = painterResource(id = drawable.onboarding4_bene2), contentDescription = null, modifier = Modifier.layoutId("onboarding4Bene2Id").rotate(-22.63f))
            Image(painter = painterResource(id = drawable.onboarding4_coin1), contentDescription = null, modifier = Modifier.layoutId("onboarding4Coin1Id"))
            Image(painter = painterResource(id = drawable.onboarding4_coin2), contentDescription = null, modifier = Modifier.layoutId("onboarding4Coin2Id"))
            // Rotation of this coin is driven by the scene's custom "rot" attribute
            Image(
                painter = painterResource(id = drawable.onboarding4_coin4),
                contentDescription = null,
                modifier = Modifier.rotate(customFloat("onboarding4Coin4Id", "rot")).layoutId("onboarding4Coin4Id")
            )
            Image(painter = painterResource(id = drawable.onboarding4_locker), contentDescription = null, modifier = Modifier.layoutId("onboarding4LockerId").rotate(-12.08f))
        }
    }
}

/**
 * Reads the state's value, so true selects target progress 1 and false selects 0.
 */
private val MutableState<Boolean>.isAnimateToEnd: Boolean
    get() = value

/**
 * Renders the screen for the IDE preview with no inputs.
 */
@Preview
@Composable
fun PreviewOnboarding4() {
    Onboarding4()
}
