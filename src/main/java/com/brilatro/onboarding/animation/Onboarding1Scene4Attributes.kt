/*
 * Places the scene 4 keyframes at progress 0 and 100, so the target sinks from no offset to (20,
 * 50) dp.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/* flat */ internal object Onboarding1Scene4Attributes : (KeyAttributesScope) -> Unit {
    override operator fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(0, Onboarding1Scene4Frame0)
        keyAttributes.frame(100, Onboarding1Scene4Frame100)
    }
}
