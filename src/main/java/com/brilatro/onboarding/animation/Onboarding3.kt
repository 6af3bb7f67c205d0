/*
 * Draws an animated onboarding picture in which a figure image, gold, silver and weight images and
 * a price card move from one layout to another. A MotionScene holds two constraint sets with the
 * same sizes and anchors, plus a transition that adds keyframed translations. A remembered
 * Animatable drives the MotionLayout progress: a LaunchedEffect waits 300 ms, then tweens progress
 * from 0 to 1 over 1000 ms. Each child finds its constraints by its layoutId string, so every
 * string in createRefFor must match a modifier below. The figure and silver images also read the
 * interpolated "rot" custom value back as their rotation.
 */
package com.brilatro.onboarding.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import com.brilatro.onboarding.R
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing40
import com.brilatro.uicomponent.foundation.spacing.spacing56
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlinx.coroutines.delay

/**
 * Shows minPrice as given in the card, with no formatting.
 */
@Composable
@Suppress("LongMethod")
fun Onboarding3(
    minPrice: String
) {

    val motionScene = MotionScene {

        val onboarding3GuyId = createRefFor("onboarding3GuyId")
        val onboarding3SilverId = createRefFor("onboarding3SilverId")
        val onboarding3GoldId = createRefFor("onboarding3GoldId")
        // The variable name differs from its id, and only the string "onboarding3PriceId" links
        // these constraints to the Card's layoutId.
        val onboarding3BasketId = createRefFor("onboarding3PriceId")
        val onboarding3WeightId = createRefFor("onboarding3WeightId")

        // Layout at progress 0.
        val default = constraintSet {

            constrain(onboarding3GuyId) {
                top.linkTo(parent.top, spacing16)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.value(343.dp)
                height = Dimension.value(377.dp)
                // This value is read back below by customFloat("onboarding3GuyId", "rot") and
                // passed to rotate, so the figure tilts as it is interpolated toward -7.19f. At
                // progress 0.5 it is (1 + -7.19) / 2 = -3.095 degrees.
                customFloat("rot", 1f)
            }

            constrain(onboarding3GoldId) {
                top.linkTo(onboarding3GuyId.bottom)
                // Top and bottom both link to the figure's bottom, which centres the gold image on
                // that edge. Only start is linked, so its left side lines up with the figure's
                // left.
                bottom.linkTo(onboarding3GuyId.bottom)
                start.linkTo(onboarding3GuyId.start)
                width = Dimension.value(87.dp)
                height = Dimension.value(115.dp)
            }

            constrain(onboarding3SilverId) {
                top.linkTo(onboarding3GuyId.top)
                // Linking both vertical sides to the figure's top and both horizontal sides to its
                // start centres the silver image on the figure's top-left corner.
                bottom.linkTo(onboarding3GuyId.top)
                start.linkTo(onboarding3GuyId.start)
                end.linkTo(onboarding3GuyId.start)
                width = Dimension.value(100.dp)
                height = Dimension.value(135.dp)
                customFloat("rot", 0f)
            }

            // The card's top lines up with the figure's top, and the card is centred on the
            // figure's right edge. Wrap-content height lets the card grow with its text.
            constrain(onboarding3BasketId) {
                top.linkTo(onboarding3GuyId.top)
                start.linkTo(onboarding3GuyId.end)
                end.linkTo(onboarding3GuyId.end)
                width = Dimension.value(205.dp)
                height = Dimension.wrapContent
            }

            constrain(onboarding3WeightId) {
                top.linkTo(onboarding3GuyId.bottom)
                bottom.linkTo(onboarding3GuyId.bottom)
                start.linkTo(onboarding3GuyId.end)
                end.linkTo(onboarding3GuyId.end)
                width = Dimension.value(145.dp)
                height = Dimension.value(145.dp)
            }
        }

        // Layout at progress 1. It matches the start set except for the figure's top margin
        // (spacing40 rather than spacing16) and the "rot" values. Because the other items are
        // anchored to the figure, they move down with it.
        val end = constraintSet {
            constrain(onboarding3GuyId) {
                top.linkTo(parent.top, spacing40)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.value(343.dp)
                height = Dimension.value(377.dp)
                customFloat("rot", -7.19f)
            }

            constrain(onboarding3GoldId) {
                top.linkTo(onboarding3GuyId.bottom)
                bottom.linkTo(onboarding3GuyId.bottom)
                start.linkTo(onboarding3GuyId.start)
                width = Dimension.value(87.dp)
                height = Dimension.value(115.dp)
            }

            constrain(onboarding3SilverId) {
                top.linkTo(onboarding3GuyId.top)
                bottom.linkTo(onboarding3GuyId.top)
                start.linkTo(onboarding3GuyId.start)
                end.linkTo(onboarding3GuyId.start)
                width = Dimension.value(100.dp)
                height = Dimension.value(135.dp)
                // The silver image turns from 0 to -27.67 degrees over the transition.
                customFloat("rot", -27.67f)
            }

            constrain(onboarding3BasketId) {
                top.linkTo(onboarding3GuyId.top)
                start.linkTo(onboarding3GuyId.end)
                end.linkTo(onboarding3GuyId.end)
                width = Dimension.value(205.dp)
                height = Dimension.wrapContent
            }

            constrain(onboarding3WeightId) {
                top.linkTo(onboarding3GuyId.bottom)
                bottom.linkTo(onboarding3GuyId.bottom)
                start.linkTo(onboarding3GuyId.end)
                end.linkTo(onboarding3GuyId.end)
                width = Dimension.value(145.dp)
                height = Dimension.value(145.dp)
            }
        }

        // The name must match the transitionName given to MotionLayout. Frames 0 and 100 map to
        // progress 0 and 1, and these translations are added on top of the constraint positions.
        // At progress 1 the silver image is shifted 20 dp right and 30 dp down.
        transition(from = default, to = end, name = "default") {
            keyAttributes(onboarding3SilverId) {
                frame(0) {
                    translationX = 0.dp
                    translationY = 0.dp
                }
                frame(100) {
                    translationX = 20.dp
                    translationY = 30.dp
                }
            }
            keyAttributes(onboarding3WeightId) {
                frame(0) {
                    translationX = 0.dp
                }
                frame(100) {
                    // The weight and the price card get the same -60 dp shift, so they slide left
                    // together.
                    translationX = (-60).dp
                }
            }
            keyAttributes(onboarding3BasketId) {
                frame(0) {
                    translationX = 0.dp
                }
                frame(100) {
                    translationX = (-60).dp
                }
            }
        }
    }

    // The shown code never changes toState, so the effect runs once. A false value would animate
    // progress back to 0.
    val toState = remember { mutableStateOf(true) }
    // Remembered so the progress value survives recomposition, while the coroutine keeps updating
    // it.
    val progress = remember { Animatable(0f) }

    LaunchedEffect(toState.value) {
        // The coroutine is cancelled during this delay or the tween if the key changes or the
        // composable leaves composition.
        delay(300)

        progress.animateTo(
            targetValue = if (toState.value) 1f else 0f,
            animationSpec = tween(1000)
        )
    }

    // Forcing left-to-right keeps the start and end links and the translationX signs the same in
    // right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        MotionLayout(
            motionScene = motionScene,
            progress = progress.value,
            transitionName = "default",
            modifier = Modifier
                .padding(bottom = spacing56)
                .fillMaxSize()
        ) {

            // The fixed 45.99 degree rotate only changes drawing, not the bounds MotionLayout
            // measures. The card stays tilted the same way at every progress value.
            Card(
                modifier = Modifier
                    .padding(spacing16)
                    .layoutId("onboarding3PriceId")
                    .rotate(45.99f),
                shape = MaterialTheme.shapes.small,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.onePassColorsPalette.shade0,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
            ) {
                // The Box stacks both texts. The price's top padding pushes it below the label.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = spacing8, bottom = spacing4)
                ) {

                    Text(
                        stringResource(R.string.onboarding_starts),
                        modifier = Modifier.align(Alignment.TopEnd),
                        color = MaterialTheme.onePassColorsPalette.primary500,
                        style = MaterialTheme.onePassTypography.footnoteBold
                    )
                    Text(
                        minPrice,
                        modifier = Modifier.padding(top = spacing8),
                        color = MaterialTheme.onePassColorsPalette.primary400,
                        style = MaterialTheme.onePassTypography.mega1
                    )

                }
            }

            // The rotation is read from the scene's interpolated "rot" value, so the image redraws
            // at a new angle as progress changes.
            Image(
                painterResource(id = R.drawable.onboarding3_guy),
                null,
                modifier = Modifier
                    .rotate(customFloat("onboarding3GuyId", "rot"))
                    .layoutId("onboarding3GuyId")
            )

            // Fixed angle that is not animated; only translationX moves this image.
            Image(
                painterResource(id = R.drawable.onboarding3_weight),
                null,
                modifier = Modifier
                    .layoutId("onboarding3WeightId")
                    .rotate(45.99f)
            )

            // Fixed angle. The gold image has no keyframes and only follows the figure's position.
            Image(
                painterResource(id = R.drawable.onboarding3_gold),
                null,
                modifier = Modifier
                    .layoutId("onboarding3GoldId")
                    .rotate(25.76f)
            )

            Image(
                painterResource(id = R.drawable.onboarding3_silver),
                null,
                modifier = Modifier
                    .rotate(customFloat("onboarding3SilverId", "rot"))
                    .layoutId("onboarding3SilverId")
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun PreviewOnboarding3() {
    // Sample price for the preview.
    Onboarding3("349")
}
