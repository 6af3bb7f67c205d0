/*
 * Builds the end ConstraintSet of an onboarding motion scene, with every element positioned
 * against confettiRef so that the rest follow the confetti box. Bene1, bene2 and coin1 reuse
 * separate constraint objects, while coin2, coin3, coin4 and locker are configured inline. Coin4
 * also carries a custom float that MotionLayout interpolates, which is why motionScene is held.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionSceneScope
import com.brilatro.uicomponent.foundation.spacing.spacing48

class Onboarding4EndSet(
    private val confettiRef: ConstrainedLayoutReference,
    private val bene1Ref: ConstrainedLayoutReference,
    private val bene2Ref: ConstrainedLayoutReference,
    private val coin1Ref: ConstrainedLayoutReference,
    private val coin2Ref: ConstrainedLayoutReference,
    private val coin3Ref: ConstrainedLayoutReference,
    private val coin4Ref: ConstrainedLayoutReference,
    private val lockerRef: ConstrainedLayoutReference,
    private val motionScene: MotionSceneScope,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSet: ConstraintSetScope) {
        with(constraintSet) {
            constrain(confettiRef, Onboarding4EndConfettiConstraints)
            constrain(bene1Ref, Onboarding4EndBene1Constraints(confettiRef))
            // Bene2's bottom is linked to coin2's top, so it always stacks directly above wherever
            // coin2 lands.
            constrain(bene2Ref, Onboarding4EndBene2Constraints(coin2Ref, confettiRef))
            constrain(coin1Ref, Onboarding4EndCoin1Constraints(confettiRef))
            // These are the same links and size as in Onboarding4StartCoin2Constraints, written
            // inline here.
            constrain(coin2Ref) {
                top.linkTo(confettiRef.top, spacing48)
                start.linkTo(confettiRef.end)
                end.linkTo(confettiRef.end)
                width = Dimension.value(154.dp)
                height = Dimension.value(184.dp)
            }
            constrain(coin3Ref) {
                top.linkTo(confettiRef.top)
                bottom.linkTo(confettiRef.bottom)
                start.linkTo(confettiRef.start)
                end.linkTo(confettiRef.end)
                width = Dimension.value(118f.dp)
                height = Dimension.value(118f.dp)
            }
            constrain(coin4Ref) {
                top.linkTo(confettiRef.top)
                start.linkTo(confettiRef.start)
                width = Dimension.value(197.dp)
                height = Dimension.value(86.dp)
                // customFloat is an extension available only inside MotionSceneScope, hence the
                // with block; the composable must read the value under the same key, rot.
                with(motionScene) { customFloat("rot", 23.5f) }
            }
            // Top and bottom both link to confetti's bottom, which centers the 174dp-tall locker
            // on that edge: 87dp above it and 87dp below.
            constrain(lockerRef) {
                top.linkTo(confettiRef.bottom)
                bottom.linkTo(confettiRef.bottom)
                end.linkTo(confettiRef.end)
                width = Dimension.value(190.dp)
                height = Dimension.value(174.dp)
            }
        }
    }
}
