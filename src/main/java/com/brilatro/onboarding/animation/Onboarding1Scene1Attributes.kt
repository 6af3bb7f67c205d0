/*
 * Places the scene 1 keyframes at progress 0 and 100, so the target glides from no offset to (-80,
 * -100) dp.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/* flat */ internal object Onboarding1Scene1Attributes : (KeyAttributesScope) -> Unit {
    override operator fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(0, Onboarding1Scene1Frame0)
        keyAttributes.frame(100, Onboarding1Scene1Frame100)
    }
}
