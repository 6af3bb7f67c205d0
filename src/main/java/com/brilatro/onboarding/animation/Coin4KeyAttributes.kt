/*
 * Gives one element two key frames, at the start (0) and end (100) of the transition's progress,
 * using Coin4Frame0 and Coin4Frame100.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/**
 * ~~~~~~~~~~ KeyAttributes ~~~~~~~~~~~
 *
 * frame syntax of the KeyAttributes.
 */
object Coin4KeyAttributes: (KeyAttributesScope) -> Unit {
    override fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(( 0 ), Coin4Frame0)
        keyAttributes.frame(( 100 ), Coin4Frame100)
    }
}
