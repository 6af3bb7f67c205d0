/*
 * The payment status of a booking, as the bookings/{booking_id}/status endpoint answers it.
 */
package com.brilatro.otherFeatures.data.booking.models

import com.google.gson.annotations.SerializedName

data class PaymentStatus(
    @SerializedName("status") val status: String?
)
