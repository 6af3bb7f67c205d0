/*
 * Adapts the check-in click callback to a plain no-argument function object.
 */
package com.brilatro.providerdetails.presentation.screen

internal class CheckInAction(
    private val onCheckInBtnClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCheckInBtnClick()
    }
}
