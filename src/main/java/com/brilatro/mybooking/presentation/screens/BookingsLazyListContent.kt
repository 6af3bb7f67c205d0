/*
 * Builds the rows of a lazy list of bookings: an optional section of purchased services with its
 * label, then the paged class bookings, all sending clicks to the same onBookedClicked callback.
 * It is itself a function value of type LazyListScope.() -> Unit, so it can be passed anywhere
 * list content is expected.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.uicomponent.foundation.spacing.spacing16

private class BookingsLazyListContent(
    private val hasServices: Boolean,
    private val bookedServices: List<BookedClass>,
    private val bookedClass: LazyPagingItems<BookedClass>,
    private val onBookedClicked: (BookedClass) -> Unit
) : ((LazyListScope) -> Unit) {
    override fun invoke(scope: LazyListScope) {
        with (scope) {
            if (hasServices) {
                item {
                    LabelText(LocalStrings.current.my_booking_screen.service_items_label)
                }

                items(bookedServices) { item ->
                    PurchasedServiceCard(item = item, onItemClick = onBookedClicked)
                }

                // The class label is added only inside the services branch and only when the paged
                // list holds items, so without services the classes show with no label.
                if (bookedClass.itemCount > 0) {
                    item {
                        LabelText(LocalStrings.current.my_booking_screen.class_bookings_label)
                    }
                }
            }

            items(bookedClass.itemCount) { index ->
                val item = bookedClass[index]
                // Paged slots can be null while their page is still loading, and such slots emit
                // nothing.
                if (item != null) {
                    BookingCard(
                        modifier = Modifier.padding(bottom = spacing16),
                        bookedClass = item,
                        onBookClicked = remember(onBookedClicked, item) { { _: BookedClass -> onBookedClicked.invoke(item) } }
                    )
                }
            }
        }
    }
}

/**
 * Adds the purchased services, when there are any, and then the paged class bookings to a lazy
 * list.
 */
fun LazyListScope.BookingsList(
    hasServices: Boolean,
    bookedServices: List<BookedClass>,
    bookedClass: LazyPagingItems<BookedClass>,
    onBookedClicked: (BookedClass) -> Unit,
) {
    BookingsLazyListContent(hasServices, bookedServices, bookedClass, onBookedClicked)(this)
}
