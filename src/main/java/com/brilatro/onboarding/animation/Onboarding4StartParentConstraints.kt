/*
 * Centers a fixed 351×412dp box in the parent by linking all four edges to it; on a 400dp-wide
 * parent that leaves 24.5dp on each side.
 */
package com.brilatro.onboarding.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object Onboarding4StartParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            width = Dimension.value(351.dp)
            height = Dimension.value(412.dp)
        }
    }
}
