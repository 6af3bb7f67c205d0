/*
 * Places the scene 2 keyframes at progress 0 and 100, so the target moves from no offset to (60,
 * -50) dp.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/* flat */ internal object Onboarding1Scene2Attributes : (KeyAttributesScope) -> Unit {
    override operator fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(0, Onboarding1Scene2Frame0)
        keyAttributes.frame(100, Onboarding1Scene2Frame100)
    }
}
