/*
 * Singleton action taking a nullable Int that ignores its argument and does nothing.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

private object NoOpIntAction : (Int?) -> Unit {
    override fun invoke(p1: Int?) {}
}
