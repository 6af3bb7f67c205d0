/*
 * Binds one BookedClass at construction, so each no-argument call sends an OnBookedClassClick
 * event carrying that same booked class to the handler.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.mybooking.domain.entity.BookedClass

class OnBookedClassClickAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit,
    private val bookedClass: BookedClass
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OnBookedClassClick(bookedClass))
    }
}
