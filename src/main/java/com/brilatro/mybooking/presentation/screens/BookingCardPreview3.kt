/*
 * Renders one cancelable, upcoming BookingCard from fixed sample data, differing from
 * BookingCardPreview1 only in its Service booking type.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview3() {
    /* Up coming movement */
    val state = BookedClassState.UPCOMING
    // Service is the only field that differs from BookingCardPreview1, so the two cards differ in
    // nothing but the booking type.
    val type = BookedClassType.Service

    // Taps reach a handler with an empty body, so they have no effect.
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
            isCancelable = true,
            bookedClassType = type,
        ),
        onAction = BookingCardPreviewClick3
    )
}
