/*
 * Function object that forwards each invocation to the see-more callback unchanged.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

private class BookingOptionsSeeMore(
    private val onSeeMore: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSeeMore()
    }
}
