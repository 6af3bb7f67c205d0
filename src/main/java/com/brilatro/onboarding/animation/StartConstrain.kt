/*
 * Sets shared start-state constraints: wrapped size, vertically centred against the parent's end
 * edge, and rotated -19.58 through the "rot" value.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionSceneScope

@OptIn(ExperimentalMotionApi::class)
internal fun ConstrainScope.startConstrain(
    motionScene: MotionSceneScope,
) {
    width = Dimension.wrapContent
    height = Dimension.wrapContent
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)

    // customFloat resolves through the MotionSceneScope receiver, which the with block supplies.
    with(motionScene) {
        customFloat("rot", -19.58f)
    }
}
