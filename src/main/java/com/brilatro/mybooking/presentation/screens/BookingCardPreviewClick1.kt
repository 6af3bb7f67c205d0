/*
 * Holds a booking-card tap handler that ignores the booking it receives.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick1: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
