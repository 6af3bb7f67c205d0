/*
 * Wraps the action sheet for one booked item. Each chosen action first closes the sheet and then
 * forwards its arguments to the matching callback held in the constructor. The booked item and the
 * action callbacks are fixed when the object is built, while the dismiss callback is supplied on
 * each invoke call.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

/**
 * Every constructor callback is the screen-level handler. Invoke wraps each one, so the overlay
 * never calls them without first going through the dismissal wrapping below.
 */
private class BookingActionsSheetContent(
    private val bookedClass: BookedClass,
    private val onItemCheckInClicked: (BookClassCheckInInfo) -> Unit,
    private val onDirectionClicked: (latitude: String, longitude: String) -> Unit,
    private val onCallClicked: (phoneNumber: String) -> Unit,
    private val onWhatsappClicked: (phoneNumber: String) -> Unit,
    private val onAddToCalenderClicked: (startDateTime: String, endDateTime: String, title: String) -> Unit,
    private val showClassDetails: (Int) -> Unit,
    private val showServiceDetails: (Int) -> Unit,
    private val onSupportClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // Each wrapped callback calls onDismiss before the outer callback, so the sheet closes
        // before navigation or any external action starts. The details action uses the item the
        // overlay passes in, not the stored bookedClass, and picks the route from its type. For
        // example, a service item with id 7 goes to showServiceDetails(7).
        BookingItemActionsOverlay(
            bookedClass = bookedClass,
            onDismiss = onDismiss,
            onCheckInClicked = { info ->
                onDismiss()
                onItemCheckInClicked(BookClassCheckInInfo.fromBookedClass(info))
            },
            onDirectionClicked = { latitude, longitude ->
                onDismiss()
                onDirectionClicked(latitude, longitude)
            },
            onCallClicked = { phoneNumber ->
                onDismiss()
                onCallClicked(phoneNumber)
            },
            onWhatsappClicked = { phoneNumber ->
                onDismiss()
                onWhatsappClicked(phoneNumber)
            },
            onAddToCalenderClicked = { startDateTime, endDateTime, title ->
                onDismiss()
                onAddToCalenderClicked(startDateTime.orEmpty(), endDateTime, title)
            },
            onOpenDetailsClicked = { item: BookedClass ->
                onDismiss()
                if (item.type == BookedClassType.Class) showClassDetails(item.id) else showServiceDetails(item.id)
            },
            onSupportClicked = {
                onDismiss()
                onSupportClicked()
            },
        )
    }

}

/**
 * The action sheet of one booked item; every action closes the sheet before it runs.
 */
@Composable
fun BookedClassBottomSheet(
    bookedClass: BookedClass,
    onItemCheckIn: (BookClassCheckInInfo) -> Unit,
    onDirectionClicked: (latitude: String, longitude: String) -> Unit,
    onCallClicked: (phoneNumber: String) -> Unit,
    onWhatsappClicked: (phoneNumber: String) -> Unit,
    onAddToCalenderClicked: (startDateTime: String, endDateTime: String, title: String) -> Unit,
    onShowClass: (Int) -> Unit,
    onShowService: (Int) -> Unit,
    onSupportClicked: () -> Unit,
    dismissSheet: () -> Unit,
) {
    BookingActionsSheetContent(
        bookedClass,
        onItemCheckIn,
        onDirectionClicked,
        onCallClicked,
        onWhatsappClicked,
        onAddToCalenderClicked,
        onShowClass,
        onShowService,
        onSupportClicked,
    )(dismissSheet)
}
