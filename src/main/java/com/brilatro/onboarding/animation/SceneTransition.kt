/*
 * Attaches keyframe attributes to a motion-scene transition, delegating the girl, guy, price and
 * wheel images to their own keyframe builders and setting the gyms keyframes inline.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.TransitionScope

@OptIn(ExperimentalMotionApi::class)
internal fun TransitionScope.sceneTransition(
    girlRef: ConstrainedLayoutReference,
    guyRef: ConstrainedLayoutReference,
    priceRef: ConstrainedLayoutReference,
    wheelRef: ConstrainedLayoutReference,
    gymsRef: ConstrainedLayoutReference,
) {
    keyAttributes(girlRef) { girlKeyAttributes() }
    keyAttributes(guyRef) { guyKeyAttributes() }
    keyAttributes(priceRef) { priceKeyAttributes() }
    keyAttributes(wheelRef) { wheelKeyAttributes() }

    // At frame 100 the gyms image sits 40dp left of and 50dp below its end-set position, while
    // frame 0 uses gymsStartFrame.
    keyAttributes(gymsRef) {
        frame(0, gymsStartFrame)
        frame(100) {
            translationX = (-40).dp
            translationY = 50.dp
        }
    }
}
