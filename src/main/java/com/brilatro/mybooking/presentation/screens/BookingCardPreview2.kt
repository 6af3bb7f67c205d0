/*
 * Renders one BookingCard from fixed sample data for an upcoming class booking that carries a
 * cancel tag text and has sharing enabled instead of cancelling.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview2() {
    /* Up coming movement */
    val state = BookedClassState.UPCOMING
    val type = BookedClassType.Class

    // The only changes from BookingCardPreview1 are cancelTagStyle being set, isCancelable being
    // false and isShareable being true, so comparing the two isolates how those flags and the tag
    // affect the card; onAction goes to a handler that does nothing.
    BookingCard(
        bookedClass = BookedClass(
            id = 1,
            bookingId = 1,
            branchName = "At Takhassusi",
            className = "Interval Plus",
            kitchenType = "https://api.booking.example//img//original//cfff92c9fbbea.svg",
            cancelTagStyle = "Yoga Sculpt Class",
            classDetailInfo = "High-Intensity Interval Training (HIIT) Class",
            startTime = "4:00 PM",
            endTime = "5:00 PM",
            bookedDate = "Mar27, 2024",
            category = "",
            type = "",
            bookingTitle = "",
            bookedClassState = state,
            isCancelable = false,
            isShareable = true,
            bookedClassType = type,
        ),
        onAction = BookingCardPreviewClick2
    )
}
