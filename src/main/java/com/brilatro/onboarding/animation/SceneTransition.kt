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

/**
 * Builds a transition's key attributes: each of the five layout references passed in gets its own
 * key-frame set, which is applied when this object is invoked with the transition scope.
 */
class SceneTransition(
    private val coin1Ref: ConstrainedLayoutReference,
    private val coin4Ref: ConstrainedLayoutReference,
    private val coin3Ref: ConstrainedLayoutReference,
    private val bene1Ref: ConstrainedLayoutReference,
    private val lockerRef: ConstrainedLayoutReference
): (TransitionScope) -> Unit {
    override fun invoke(transition: TransitionScope) {
        // Each call wraps one reference in an array and spreads it into the vararg parameter. The
        // lambda forwards its KeyAttributesScope receiver to the matching object, so coin4Ref gets
        // Coin4KeyAttributes, bene1Ref gets BeneKeyAttributes, and so on. Swapping a reference
        // here moves that motion to a different element.
        transition.keyAttributes(*arrayOf(coin1Ref)) { Coin1KeyAttributes(this) }
        transition.keyAttributes(*arrayOf(coin4Ref)) { Coin4KeyAttributes(this) }
        transition.keyAttributes(*arrayOf(coin3Ref)) { Coin3KeyAttributes(this) }
        transition.keyAttributes(*arrayOf(bene1Ref)) { BeneKeyAttributes(this) }
        transition.keyAttributes(*arrayOf(lockerRef)) { LockerKeyAttributes(this) }
    }
}

