/*
 * Singleton no-argument action that does nothing, usable wherever a callback is required.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

private object BranchServiceDetailsNoOp : () -> Unit {
    override fun invoke() {}
}
