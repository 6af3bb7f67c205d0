/*
 * Calls onDismiss, then forwards name, start time and location unchanged to
 * onAddToCalenderClicked; the name and location may be null, but the start time may not.
 */
package com.brilatro.mybooking.presentation.screens

private class AddToCalendarAction(
    private val onDismiss: () -> Unit,
    private val onAddToCalenderClicked: (String?, String, String?) -> Unit
) : (String?, String, String?) -> Unit {
    override fun invoke(name: String?, startTime: String, location: String?) {
        onDismiss()
        onAddToCalenderClicked(name, startTime, location)
    }
}
