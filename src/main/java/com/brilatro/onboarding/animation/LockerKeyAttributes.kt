/*
 * Sets LockerFrame0 at progress 0 and LockerFrame100 at progress 100; with linear easing, the
 * halfway point puts the element at about (-15 dp, -25 dp).
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/**
 * ~~~~~~~~~~ KeyAttributes ~~~~~~~~~~~
 *
 * frame syntax of the KeyAttributes.
 */
object LockerKeyAttributes: (KeyAttributesScope) -> Unit {
    override fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(( 0 ), LockerFrame0)
        keyAttributes.frame(( 100 ), LockerFrame100)
    }
}
