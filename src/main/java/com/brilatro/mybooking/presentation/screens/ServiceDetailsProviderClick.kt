/*
 * Turns an Int provider id into the String the provider-card callback takes.
 */
package com.brilatro.mybooking.presentation.screens

private class ServiceDetailsProviderClick(
    private val onProviderCardClicked: (String) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(providerId: Int) = onProviderCardClicked(providerId.toString())

}
