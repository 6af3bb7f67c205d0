/*
 * Renders one BookingCard from fixed sample data for a canceled service booking, and sends taps to
 * a handler that does nothing.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview4() {
    val state = BookedClassState.CANCELED
    val type = BookedClassType.Service

    // isCancelable and isShareable are not passed, so whatever defaults BookedClass declares for
    // them decide these flags on this card.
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
        onAction = BookingCardPreviewClick4
    )
}
