/*
 * Describes an animation for eight composables by ID. It builds a start and an end constraint set
 * and links them with one transition named "default". Every element is positioned relative to the
 * confetti reference. The coins, beneficiaries and locker move between the two sets. The coin
 * sizes stay fixed and their "rot" value changes.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionSceneScope

/**
 * As a function of MotionSceneScope, the object itself can be passed wherever a scene-building
 * lambda is expected.
 */
object Onboarding4Scene : (MotionSceneScope) -> Unit {

    override fun invoke(scope: MotionSceneScope) = with(scope) {
        // Each ID string must equal the layoutId of the matching composable, or that composable
        // gets no constraints from this scene.
        val coin1 = createRefFor("onboarding4Coin1Id")
        val coin2 = createRefFor("onboarding4Coin2Id")
        val coin3 = createRefFor("onboarding4Coin3Id")
        val coin4 = createRefFor("onboarding4Coin4Id")

        val beneficiary1 = createRefFor("onboarding4Bene1Id")
        val beneficiary2 = createRefFor("onboarding4Bene2Id")

        val confetti = createRefFor("onboarding4ConfettiId")
        val lockerImage = createRefFor("onboarding4LockerId")

        val startConstraint = constraintSet {
            constrain(confetti, confettiConstraints())
            constrain(beneficiary1, bene1Constraints(confetti))
            constrain(beneficiary2, bene2Constraints(coin2, confetti))
            constrain(coin1, coin1Constraints(confetti))
            constrain(coin2, coin2Constraints(confetti))

            // Linking all four sides to confetti while fixing the size centres coin3 on the
            // confetti in the start state.
            constrain(coin3) {
                top.linkTo(confetti.top)
                bottom.linkTo(confetti.bottom)
                start.linkTo(confetti.start)
                end.linkTo(confetti.end)

                width = Dimension.value(118.dp)
                height = Dimension.value(118.dp)
            }

            constrain(coin4) {
                top.linkTo(confetti.top)
                start.linkTo(confetti.start)

                width = Dimension.value(197.dp)
                height = Dimension.value(86.dp)
                // Rotation is driven by the "rot" custom attribute
                customFloat("rot", -96.1f)
            }

            // Top and bottom both link to confetti.bottom, so the locker's vertical centre sits on
            // the confetti's bottom edge.
            constrain(lockerImage) {
                top.linkTo(confetti.bottom)
                bottom.linkTo(confetti.bottom)
                end.linkTo(confetti.end)

                width = Dimension.value(190.dp)
                height = Dimension.value(174.dp)
            }
        }

        // Sizes match the start set, so the transition animates only position and the "rot" value.
        val endConstraint = constraintSet {
            constrain(confetti, confettiConstraints())
            constrain(beneficiary1, bene1Constraints(confetti, 58f))
            constrain(beneficiary2, bene2Constraints(coin2, confetti, 55f, 103f))
            constrain(coin1, coin1Constraints(confetti, 235f, 50f, 179f))
            constrain(coin2, coin2Constraints(confetti, 342f, 55f, 123f))

            constrain(coin3) {
                top.linkTo(confetti.top)
                bottom.linkTo(confetti.bottom)
                start.linkTo(confetti.start, 277.dp)
                // Both anchors are on confetti.start: 395 − 277 = 118dp, which equals the width,
                // so the coin's left edge lands 277dp from the confetti's start.
                end.linkTo(confetti.start, (-395).dp)
                width = Dimension.value(118.dp)
                height = Dimension.value(118.dp)
                customFloat("rot", -52.76f)
            }

            constrain(coin4) {
                top.linkTo(confetti.top, 9.dp)
                start.linkTo(confetti.start, 167.dp)

                width = Dimension.value(197.dp)
                height = Dimension.value(86.dp)
                // Across the transition, "rot" is interpolated from -96.1 to -141.94.
                customFloat("rot", -141.94f)
            }

            constrain(lockerImage) {
                top.linkTo(confetti.top, 173.dp)
                // The negative margins offset the locker below and past the end of the confetti in
                // the end state.
                bottom.linkTo(confetti.bottom, (-174).dp)
                end.linkTo(confetti.end, (-77).dp)

                width = Dimension.value(190.dp)
                height = Dimension.value(174.dp)
            }
        }

        // The scene's only transition runs from startConstraint to endConstraint, with options
        // built from five of the references.
        transition(
            startConstraint,
            endConstraint,
            "default",
            transitionOptions(coin1, coin4, coin3, beneficiary1, lockerImage)
        )
    }
}
