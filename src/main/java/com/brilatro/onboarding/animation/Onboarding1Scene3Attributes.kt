/*
 * Places the scene 3 keyframes at progress 0 and 100, so the target rises 70 dp in total, from +40
 * to -30, while drifting 50 dp right.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/* flat */ internal object Onboarding1Scene3Attributes : (KeyAttributesScope) -> Unit {
    override operator fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(0, Onboarding1Scene3Frame0)
        keyAttributes.frame(100, Onboarding1Scene3Frame100)
    }
}
