/*
 * Binds BeneFrame0 to progress 0 and BeneFrame100 to progress 100; between them only the vertical
 * offset changes, going from 0 to -20 dp.
 */
package com.brilatro.onboarding.animation

import androidx.constraintlayout.compose.KeyAttributesScope

/**
 * ~~~~~~~~~~ KeyAttributes ~~~~~~~~~~~
 *
 * frame syntax of the KeyAttributes.
 */
object BeneKeyAttributes: (KeyAttributesScope) -> Unit {
    override fun invoke(keyAttributes: KeyAttributesScope) {
        keyAttributes.frame(( 0 ), BeneFrame0)
        keyAttributes.frame(( 100 ), BeneFrame100)
    }
}
