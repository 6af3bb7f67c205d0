/*
 * Pins Coin3Frame0 to progress 0 and Coin3Frame100 to progress 100, so the element rises 50 dp as
 * the transition runs from start to end.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/**
 * ~~~~~~~~~~ KeyAttributes ~~~~~~~~~~~
 *
 * frame syntax of the KeyAttributes.
 */
object Coin3KeyAttributes: (KeyAttributesScope) -> Unit {
    override fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(( 0 ), Coin3Frame0)
        keyAttributes.frame(( 100 ), Coin3Frame100)
    }
}
