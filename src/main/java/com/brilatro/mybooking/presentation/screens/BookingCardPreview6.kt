/*
 * Renders one BookingCard from fixed sample data for a completed service booking, with taps going
 * to a handler that does nothing.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview6() {
    val state = BookedClassState.COMPLETED
    val type = BookedClassType.Service

    // Unlike every other card, startTime and endTime are null here, so this card is the one built
    // without a time range; the cancel and share flags fall back to the BookedClass defaults.
    BookingCard(
        bookedClass = BookedClass(
            id = 1,
            bookingId = 1,
            branchName = "At Takhassusi",
            className = "Interval Plus",
            kitchenType = "https://api.booking.example//img//original//cfff92c9fbbea.svg",
            classDetailInfo = "High-Intensity Interval Training (HIIT) Class",
            startTime = null,
            endTime = null,
            bookedDate = "Mar27, 2024",
            category = "",
            type = "",
            bookingTitle = "",
            bookedClassState = state,
            bookedClassType = type,
        ),
        onAction = BookingCardPreviewClick6
    )
}
