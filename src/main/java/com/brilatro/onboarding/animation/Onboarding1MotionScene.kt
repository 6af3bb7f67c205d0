/*
 * Builds a two-state MotionLayout scene for the first onboarding screen: references are made from
 * string IDs, a start constraint set places the items, a second set comes from Onboarding1EndSet,
 * and one transition links them. Both sets and the transition take the same references, so each
 * element is matched by its ID across states.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionSceneScope
import com.brilatro.uicomponent.foundation.spacing.spacing48

object Onboarding1MotionScene : (MotionSceneScope) -> Unit {

    override fun invoke(motionScene: MotionSceneScope): Unit = with(motionScene) {
        // References to the animated elements
        val girl = createRefFor("onboarding1GirlId")
        val guy = createRefFor("onboarding1GuyId")
        val price = createRefFor("onboarding1PriceId")
        val wheel = createRefFor("onboarding1WheelId")
        val dumbbell = createRefFor("onboarding1DumbbellId")
        val gym = createRefFor("onboarding1GymsId")

        val start1 = constraintSet {
            // Fractional guidelines place the guy and the price tag relative to the container
            // size, e.g. a quarter of the height down and a quarter of the width in.
            val topGuidline = createGuidelineFromTop(0.25f)
            val startGuidline = createGuidelineFromStart(0.25f)
            constrain(girl) {
                Onboarding1StartGirl(this@with)
            }
            constrain(guy) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(topGuidline)
                start.linkTo(parent.start)
                // Custom float exposed under the key rot, read by the layout content through the
                // motion properties.
                customFloat("rot", -16.6f)
            }
            constrain(price) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // The price tag hangs off the guy's top edge, so moving the guy also moves the
                // tag.
                bottom.linkTo(guy.top)
                start.linkTo(startGuidline)
                customFloat("rot", 22.74f)
            }
            constrain(wheel) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top, spacing48)
                end.linkTo(parent.end, spacing48)
                customFloat("rot", -96.1f)
            }
            constrain(dumbbell) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top)
                // Linking both top and bottom centres the dumbbell vertically along the start
                // edge.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
            constrain(gym) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // The 48 top margin shifts the gym's vertical centring slightly downward, while
                // start and end centre it horizontally.
                top.linkTo(parent.top, spacing48,)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                customFloat("rot", 51.23f)
            }

        }
        val end = constraintSet {
            Onboarding1EndSet(
                girl = girl,
                guy = guy,
                priceTag = price,
                dumbell = dumbbell,
                gym = gym,
                wheel = wheel,
                motionScene = motionScene,
            )
        }
        // The transition is named default, so it is used when no other transition is selected.
        transition(
            from = start1,
            to = end,
            name = "default",
        ) {
            Onboarding1Transition(
                girl = girl,
                guy = guy,
                priceTag = price,
                gym = gym,
                wheel = wheel,
            )
        }
    }
}
