/*
 * Singleton function object that always returns 1.0f, which is a fully opaque alpha.
 */
package com.brilatro.authentication.presentation.screens.registration

object FullAlpha : () -> Float {
    override fun invoke(): Float {
        return 1.0f
    }
}
