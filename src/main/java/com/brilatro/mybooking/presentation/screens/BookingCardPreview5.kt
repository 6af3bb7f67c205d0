/*
 * Renders one BookingCard from fixed sample data for a class booking in the NO_SHOW state, and
 * sends taps to a handler that does nothing.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview5() {
    val state = BookedClassState.NO_SHOW
    val type = BookedClassType.Class

    // Like the canceled card, this one leaves out isCancelable and isShareable, so the BookedClass
    // defaults decide them.
    BookingCard(
        bookedClass = BookedClass(
            id = 1,
            bookingId = 1,
            branchName = "At Takhassusi",
            className = "Interval Plus",
            kitchenType = "https://api.booking.example//img//original//cfff92c9fbbea.svg",
            classDetailInfo = "High-Intensity Interval Training (HIIT) Class",
            startTime = "4:00 PM",
            endTime = "5:00 PM",
            bookedDate = "Mar27, 2024",
            category = "",
            type = "",
            bookingTitle = "",
            bookedClassState = state,
            bookedClassType = type,
        ),
        onAction = BookingCardPreviewClick5
    )
}
