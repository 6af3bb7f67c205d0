/*
 * Calls onDismiss, then forwards the latitude and longitude strings unchanged to
 * onDirectionClicked, so the dismissal always comes before the direction request.
 */
package com.brilatro.mybooking.presentation.screens

private class DirectionAction(
    private val onDismiss: () -> Unit,
    private val onDirectionClicked: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(latitude: String, longitude: String) {
        onDismiss()
        onDirectionClicked(latitude, longitude)
    }
}
