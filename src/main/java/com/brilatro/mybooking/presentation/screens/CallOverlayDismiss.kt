/*
 * Holds a call-overlay dismiss callback that does nothing when invoked.
 */
package com.brilatro.mybooking.presentation.screens

object CallOverlayDismiss: () -> Unit {
    override fun invoke() {
    }

}
