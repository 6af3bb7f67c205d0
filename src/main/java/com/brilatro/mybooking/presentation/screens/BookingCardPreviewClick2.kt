/*
 * Holds a second booking-card tap handler whose body ignores its argument.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick2: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
