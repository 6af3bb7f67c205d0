/*
 * Reports a fixed branch id to an optional card-click callback; with a null callback, invoking it
 * does nothing.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

private class BodyContentProviderCardClick(
    private val onProviderCardClicked: ((Int) -> Unit)?,
    private val branchId: Int,
) : () -> Unit {
    override fun invoke() {
        onProviderCardClicked?.invoke(branchId)
    }
}
