/*
 * Holds a call-options handler that ignores whichever CallOptions value it receives.
 */
package com.brilatro.mybooking.presentation.screens

object CallOverlayOptionsClick: (CallOptions) -> Unit {
    override fun invoke(it: CallOptions) {
    }
}
