/*
 * Carries a booking validation type, with an optional title and message.
 */
package com.brilatro.providerdetails.domain.entity

data class BookingError(
    val errorType: BookClassValidationType,
    val title: String? = null,
    val message: String? = null
)
