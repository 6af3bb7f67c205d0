/*
 * Composes the six pieces of the first onboarding animation as MotionLayout content, each tagged
 * with a layoutId that the motion scene uses to place and animate it. Each composition first
 * updates the content tracker and, when needed, records the composition source, and only then
 * emits the children. The dumbbell keeps a fixed angle, while every other piece reads its angle
 * from the scene's "rot" custom float for its own id, so those angles follow the motion progress.
 */
package com.brilatro.onboarding.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import com.brilatro.onboarding.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/* flat */ class Onboarding1SceneContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val modifier: Modifier,
    private val gymsCount: String,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        // Tell MotionLayout that its content has been composed
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown and the invalidation
        // strategy has no observed-state hook, so a value that is already set is never
        // overwritten.
        if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The same modifier is passed to every child, so anything chained onto it by the caller
        // applies to all six pieces. The dumbbell is the only piece with a constant rotation,
        // 180.41 degrees.
        Image(
            painter = painterResource(id = R.drawable.onboadring1_dumbbell),
            contentDescription = null,
            modifier = modifier.scale(2f).rotate(180.41f).layoutId("onboarding1DumbbellId")
        )
        // Every layoutId string must match an id in the motion scene, and each one is also the key
        // for its "rot" lookup.
        Image(
            painter = painterResource(id = R.drawable.wheel),
            contentDescription = null,
            modifier = modifier.scale(2f).rotate(scope.customFloat("onboarding1WheelId", "rot")).layoutId(
                "onboarding1WheelId"
            )
        )
        // Padding is applied before rotation, so the padded card turns as a whole around its own
        // centre.
        Card(
            modifier = modifier.padding(16.dp).rotate(
                scope.customFloat("onboarding1PriceId", "rot")
            ).layoutId("onboarding1PriceId"),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.onePassColorsPalette.shade0
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
        ) {
            // gymsCount and dirty are passed on unchanged.
            Onboarding1CardContent(gymsCount, dirty)
        }
        // The figures and gym art are scaled by 2.8, while the dumbbell and wheel are scaled by 2.
        Image(
            painter = painterResource(id = R.drawable.onboarding1_guy),
            contentDescription = null,
            modifier = modifier.scale(2.8f).rotate(scope.customFloat("onboarding1GuyId", "rot")).layoutId(
                "onboarding1GuyId"
            )
        )
        Image(
            painter = painterResource(id = R.drawable.onboarding1_girl),
            contentDescription = null,
            modifier = modifier.scale(2.8f).rotate(scope.customFloat("onboarding1GirlId", "rot")).layoutId(
                "onboarding1GirlId"
            )
        )
        Image(
            painter = painterResource(id = R.drawable.onboarding1_gyms),
            contentDescription = null,
            modifier = modifier.scale(2.8f).rotate(scope.customFloat("onboarding1GymsId", "rot")).layoutId(
                "onboarding1GymsId"
            )
        )
    }
}
