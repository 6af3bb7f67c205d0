/*
 * Holds a sixth booking-card tap handler whose body is empty.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick6: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
