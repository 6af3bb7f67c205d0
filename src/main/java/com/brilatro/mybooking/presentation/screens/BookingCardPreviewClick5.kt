/*
 * Holds a fifth tap handler that ignores the booking it is given.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass

object BookingCardPreviewClick5: (BookedClass) -> Unit {
    override fun invoke(it: BookedClass) {

    }
}
