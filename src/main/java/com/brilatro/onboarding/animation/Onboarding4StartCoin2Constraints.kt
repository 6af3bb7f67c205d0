/*
 * Positions coin2 spacing48 below confetti's top and centers it on confetti's end edge, with 77dp
 * of its 154dp width on each side. The qualified and the plain confettiRef in the links below
 * refer to the same constructor property.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brilatro.uicomponent.foundation.spacing.spacing48

class Onboarding4StartCoin2Constraints(
    private val confettiRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(this@Onboarding4StartCoin2Constraints.confettiRef.top, spacing48)
            start.linkTo(confettiRef.end)
            end.linkTo(confettiRef.end)

            width = Dimension.value(154.dp)
            height = Dimension.value(184.dp)
        }
    }
}
