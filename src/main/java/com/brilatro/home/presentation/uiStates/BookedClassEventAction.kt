/*
 * Closed set of actions a screen can report: contact by WhatsApp or phone number, directions from
 * string coordinates, support, or a calendar entry.
 */
package com.brilatro.home.presentation.uiStates

sealed class BookedClassEventAction {
    data class WhatsappClicked(val number: String) : BookedClassEventAction()
    data class CallClicked(val number: String) : BookedClassEventAction()
    data class DirectionClicked(val lat: String, val lng: String) : BookedClassEventAction()
    data object SupportClicked : BookedClassEventAction()
    data class AddToCalenderClicked(
        val title: String?,
        val startTime: String,
        val endTime: String?
    ) : BookedClassEventAction()
}
