/*
 * Holds a fourth booking-card tap handler with an empty body.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick4: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
