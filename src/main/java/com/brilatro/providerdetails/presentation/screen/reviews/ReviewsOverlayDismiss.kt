/*
 * Wraps the dismiss callback as a plain function object, so calling it runs onDismiss.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

internal class ReviewsOverlayDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
