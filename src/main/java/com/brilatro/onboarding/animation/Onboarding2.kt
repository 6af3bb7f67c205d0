/*
 * Shows an onboarding illustration made of seven images placed by a MotionLayout, and plays a
 * one-time move from the "default" constraint set to the "second" one. Both sets give every image
 * the same place and size. The only things that change are the custom float "rot", which the girl
 * image reads as its rotation, and key-frame offsets that lift the text, pause and protein images.
 * A remembered Animatable drives the scene's progress. A LaunchedEffect waits 300 ms and then
 * animates that progress toward 1 or 0 over 1000 ms, depending on showContent.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import com.brilatro.onboarding.R
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing56
import kotlinx.coroutines.delay

@Composable
fun Onboarding2() {
    // Each string passed to createRefFor must exactly match the layoutId of one Image below,
    // because MotionLayout pairs a child with its constraints through that string alone.
    val scene = MotionScene {

        val girlRef = createRefFor("onboarding2GirlId")

        val pauseRef = createRefFor("onboarding2PauseId")
        val pauseTextRef = createRefFor("onboarding2PauseTextId")

        val upgradeRef = createRefFor("onboarding2UpgradeId")
        val upgradeTextRef = createRefFor("onboarding2UpgradeTextId")

        val text2Ref = createRefFor("onboarding2TextId")

        val proteinRef = createRefFor("onboarding2ProteinId")

        // This is the start state. The girl is centred horizontally, sits spacing48 below the top,
        // has a fixed size of 245 by 420 dp and starts tilted by -16.6 degrees through "rot".
        val default = constraintSet {
            constrain(girlRef){
                top.linkTo(parent.top, margin = spacing48)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                width = Dimension.value(245.dp)
                height = Dimension.value(420.dp)

                customFloat("rot", -16.6f)
            }
            // Start and end both link to the girl's start edge, so the 190 dp wide text is centred
            // on that edge, with 95 dp on either side. The upgrade image below uses the same
            // pattern on the girl's end edge.
            constrain(text2Ref) {
                top.linkTo(girlRef.top)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)

                width = Dimension.value(190.dp)
                height = Dimension.value(100.dp)
            }
            constrain(upgradeRef) {
                top.linkTo(girlRef.top)
                start.linkTo(girlRef.end)
                end.linkTo(girlRef.end)
                width = Dimension.value(97.dp)
                height = Dimension.value(96.dp)
            }
            constrain(upgradeTextRef) {
                top.linkTo(upgradeRef.bottom)
                start.linkTo(upgradeRef.start)

                width = Dimension.value(117.dp)
                height = Dimension.value(56.dp)
            }
            // Top and bottom both link to the pause text's top, so the 102 dp tall icon is centred
            // on that edge: 51 dp above it and 51 dp below it.
            constrain(pauseRef) {
                top.linkTo(pauseTextRef.top)
                bottom.linkTo(pauseTextRef.top)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)
                width = Dimension.value(104.dp)
                height = Dimension.value(102.dp)
            }
            constrain(pauseTextRef) {
                bottom.linkTo(girlRef.bottom, margin = spacing24)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)
                width = Dimension.value(103.dp)
                height = Dimension.value(65.dp)
            }
            // Both pairs of edges link to single edges of the girl, so the 154 dp square is
            // centred on the girl's bottom-end corner.
            constrain(proteinRef) {
                top.linkTo(girlRef.bottom)
                bottom.linkTo(girlRef.bottom)
                start.linkTo(girlRef.end)
                end.linkTo(girlRef.end)
                width = Dimension.value(154.dp)
                height = Dimension.value(154.dp)
            }
        }
        // This set repeats every position and size from the default set, so the layout itself does
        // not move between the two states. A placement changed in only one set would make that
        // image slide during the transition.
        val second = constraintSet {
            constrain(girlRef){
                top.linkTo(parent.top, margin = spacing48)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                width = Dimension.value(245.dp)
                height = Dimension.value(420.dp)

                // The girl's rotation moves through 16.7 degrees in total, from -16.6 to 0.1,
                // ending close to upright.
                customFloat("rot", 0.1f)
            }
            constrain(text2Ref) {
                top.linkTo(girlRef.top)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)

                width = Dimension.value(190.dp)
                height = Dimension.value(100.dp)
            }
            constrain(upgradeRef) {
                top.linkTo(girlRef.top)
                start.linkTo(girlRef.end)
                end.linkTo(girlRef.end)
                width = Dimension.value(97.dp)
                height = Dimension.value(96.dp)
            }
            constrain(upgradeTextRef) {
                top.linkTo(upgradeRef.bottom)
                start.linkTo(upgradeRef.start)

                width = Dimension.value(117.dp)
                height = Dimension.value(56.dp)
            }
            constrain(pauseRef) {
                top.linkTo(pauseTextRef.top)
                bottom.linkTo(pauseTextRef.top)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)
                width = Dimension.value(104.dp)
                height = Dimension.value(102.dp)
            }
            constrain(pauseTextRef) {
                bottom.linkTo(girlRef.bottom, margin = spacing24)
                start.linkTo(girlRef.start)
                end.linkTo(girlRef.start)
                width = Dimension.value(103.dp)
                height = Dimension.value(65.dp)
            }
            constrain(proteinRef) {
                top.linkTo(girlRef.bottom)
                bottom.linkTo(girlRef.bottom)
                start.linkTo(girlRef.end)
                end.linkTo(girlRef.end)
                width = Dimension.value(154.dp)
                height = Dimension.value(154.dp)
            }
        }

        // The name "default" must match the transitionName given to MotionLayout, or this
        // transition and its key frames are not the ones played.
        transition(default, second, "default") {

            // Frames run from 0 to 100 across the transition. By frame 100 the text is offset 5 dp
            // to the right and 40 dp up.
            keyAttributes(text2Ref) {
                frame(0) {
                    translationX = 0.dp
                    translationY = 0.dp
                }
                frame(100) {
                    translationX = 5.dp
                    translationY = (-40).dp
                }
            }

            // Only the pause icon gets an offset, 30 dp up. The pause text has no key frames, so
            // the icon rises away from its label.
            keyAttributes(pauseRef) {
                frame(0) {
                    translationY = 0.dp
                }
                frame(100) {
                    translationY = (-30).dp
                }
            }

            // The protein image rises 25 dp while staying centred on the girl's corner in both
            // constraint sets.
            keyAttributes(proteinRef) {
                frame(0) {
                    translationY = 0.dp
                }
                frame(100) {
                    translationY = (-25).dp
                }
            }

        }
    }

    // This value starts as true and is the key of the effect below, so the first composition
    // animates toward the second state.
    val showContent = remember { mutableStateOf(true)  }
    // The progress of the scene is 0 at the default set and 1 at the second set. It is remembered
    // so that recompositions do not reset it to 0.
    val progress = remember { Animatable(0f) }

    // The effect restarts whenever showContent changes, which cancels any animateTo still running.
    // On the first pass it holds the start state for 300 ms and reaches progress 1 about 1300 ms
    // after composition.
    LaunchedEffect(showContent.value) {
        delay(300)
        progress.animateTo(
            if (showContent.value) 1f else 0f,
            animationSpec = tween(1000)
        )
    }

    // Layout direction is forced to left-to-right so that start and end resolve to left and right
    // in every locale. Otherwise the placements would mirror while the fixed rotation angles would
    // not.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Reading progress.value here recomposes MotionLayout on every animation frame, which
        // applies the new progress.
        MotionLayout(
            motionScene = scene,
            progress = progress.value,
            transitionName = "default",
            modifier = Modifier
                .padding(bottom = spacing56)
                .fillMaxSize(),
        ) {
            // The fixed angles given to rotate do not belong to the scene, so they stay the same
            // in both states.
            Image(
                painter = painterResource(id = R.drawable.onboarding2_text),
                modifier = Modifier
                    .layoutId("onboarding2TextId")
                    .rotate(-22.44f),
                contentDescription = null
            )

            // The two strings passed to customFloat must match the girl's reference id and the
            // "rot" name in the scene. This is the only image whose rotation follows the progress.
            Image(
                painter = painterResource(id = R.drawable.onboarding2_girl),
                modifier = Modifier
                    .rotate(customFloat("onboarding2GirlId", "rot"))
                    .layoutId("onboarding2GirlId"),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.onboarding2_upgrade_text),
                modifier = Modifier
                    .layoutId("onboarding2UpgradeTextId")
                    .rotate(38.89f),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.onboarding2_upgrade),
                modifier = Modifier
                    .layoutId("onboarding2UpgradeId")
                    .rotate(-8.56f),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.onboarding2_pause_text),
                modifier = Modifier
                    .layoutId("onboarding2PauseTextId")
                    .rotate(-117.28f),
                contentDescription = null
            )

            // The pause icon is the only image drawn without a rotation.
            Image(
                painter = painterResource(id = R.drawable.onboarding2_pause),
                modifier = Modifier.layoutId("onboarding2PauseId"),
                contentDescription = null
            )

            // This image loads a drawable whose name lacks the "2", but it is still placed by
            // "onboarding2ProteinId".
            Image(
                painter = painterResource(id = R.drawable.onboarding_whey_protein),
                modifier = Modifier
                    .layoutId("onboarding2ProteinId")
                    .rotate(-35.34f),
                contentDescription = null
            )
        }
    }
}

/**
 * A static preview shows the composition at progress 0, with the girl tilted by -16.6 degrees.
 */
@Preview
@Composable
fun PreviewOnboarding2() {
    Onboarding2()
}
