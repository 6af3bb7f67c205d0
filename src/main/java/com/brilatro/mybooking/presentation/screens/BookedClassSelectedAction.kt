/*
 * Opens details for a selected booking after calling onDismiss: Class items go to showClassDetails
 * and Service items go to showServiceDetails, both given the item's id.
 */
package com.brilatro.mybooking.presentation.screens

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassType

private class BookedClassSelectedAction(
    private val onDismiss: () -> Unit,
    private val showClassDetails: (Int) -> Unit,
    private val showServiceDetails: (Int) -> Unit
) : ((BookedClass) -> Unit) {
    override fun invoke(item: BookedClass) {
        onDismiss()
        // Any other type only dismisses and opens nothing.
        when (item.type) {
            BookedClassType.Class -> {
                showClassDetails(item.id)
            }
            BookedClassType.Service -> {
                showServiceDetails(item.id)
            }
            else -> {

            }
        }
    }
}
