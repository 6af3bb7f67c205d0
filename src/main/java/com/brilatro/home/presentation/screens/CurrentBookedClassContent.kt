/*
 * Holds an optional booked class and the home event callback, and when invoked draws the
 * booked-class card with fixed padding or nothing at all, giving the card's button a
 * OnBookedClassClickAction built from that callback and class.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brilatro.home.presentation.components.CurrentBookedClassInfo
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16

/**
 * Renders the currently booked class info if available.
 */
internal class CurrentBookedClassContent(
    private val currentBookedClass: BookedClass?,
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A null booked class emits nothing, so the card appears only while a booking exists.
        currentBookedClass?.let {
            CurrentBookedClassInfo(
                modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
                bookedClass = it,
                onClick = remember(onEventItemAction, it) {
                    // Remembered with both the callback and the class as keys, so recompositions
                    // reuse one action until either changes.
                    OnBookedClassClickAction(
                        onEventItemAction = onEventItemAction,
                        bookedClass = it
                    )
                }
            )
        }
    }
}
