/*
 * Builds the end-state constraint set. Each of the six images keeps its wrapped size and is
 * anchored to the parent, a guideline or another image, and all but the dumbbell get a rotation
 * value to animate toward.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetRef
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionSceneScope
import com.brilatro.uicomponent.foundation.spacing.spacing48

// End state of the onboarding scene; "rot" is the custom rotation read by each image.
@OptIn(ExperimentalMotionApi::class)
internal fun MotionSceneScope.endConstraintSet(
    girlRef: ConstrainedLayoutReference,
    guyRef: ConstrainedLayoutReference,
    priceRef: ConstrainedLayoutReference,
    wheelRef: ConstrainedLayoutReference,
    dumbbellRef: ConstrainedLayoutReference,
    gymsRef: ConstrainedLayoutReference,
): ConstraintSetRef = constraintSet {

    // Guidelines sit at 25% of the parent height and width, and the guy's top and the price's
    // start follow them, so both positions scale with the screen.
    val guyLinearBarrier = createGuidelineFromTop(.25f)
    val priceLinearBarrier = createGuidelineFromStart(.25f)

    constrain(girlRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        // Linking both top and bottom to the parent centres the girl vertically against the end
        // edge.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)

        customFloat("rot", 7.29f)
    }

    constrain(guyRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        top.linkTo(guyLinearBarrier)
        start.linkTo(parent.start)

        customFloat("rot", -6.78f)
    }

    constrain(priceRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        // The price rests on the guy's top edge, so it moves whenever the guy's constraints
        // change.
        bottom.linkTo(guyRef.top)
        start.linkTo(priceLinearBarrier)

        customFloat("rot", -30.5f)
    }

    constrain(wheelRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        top.linkTo(parent.top, spacing48)
        end.linkTo(parent.end)

        customFloat("rot", 150.72f)
    }

    constrain(dumbbellRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }

    // Anchored on all sides, the gyms image is centred, and the spacing48 top margin shifts it
    // down by half that amount.
    constrain(gymsRef) {
        width = Dimension.wrapContent
        height = Dimension.wrapContent
        top.linkTo(parent.top, spacing48)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)

        customFloat("rot", -61.55f)
    }
}
