/*
 * Handles a check-in tap on a booked class by calling onDismiss first, then passing
 * onItemCheckInClicked the check-in info that BookClassCheckInInfo.fromBookedClass builds from the
 * item.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

private class CheckInItemAction(
    private val onDismiss: () -> Unit,
    private val onItemCheckInClicked: (BookClassCheckInInfo) -> Unit
) : (BookedClass) -> Unit {
    override fun invoke(item: BookedClass) {
        onDismiss()
        onItemCheckInClicked(BookClassCheckInInfo.fromBookedClass(item))
    }
}
