/*
 * Holds a third tap handler that discards the booking passed in.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick3: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
