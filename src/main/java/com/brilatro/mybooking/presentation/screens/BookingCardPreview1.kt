/*
 * Renders one BookingCard from fixed sample data for an upcoming class booking, and sends its
 * actions to a handler that does nothing with them.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType

@Composable
fun BookingCardPreview1() {
    /* Up coming movement */
    val state = BookedClassState.UPCOMING
    // This card pairs UPCOMING with the Class type and sets isCancelable to true, the base that
    // the later cards change one field at a time.
    val type = BookedClassType.Class

    // Every field is a literal, so each composition draws the same card; category, type and
    // bookingTitle are empty strings.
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
        onAction = BookingCardPreviewClick1
    )
}
