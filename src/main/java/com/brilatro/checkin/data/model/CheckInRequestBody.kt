/*
 * Check-in request payload that Gson writes as JSON under each annotated snake_case key.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

/**
 * isSoft defaults to false; both booking ids may be null.
 */
data class CheckInRequestBody(
    @SerializedName("qr_text")
    val qrText: String,
    @SerializedName("is_swift")
    val isSoft: Boolean = false,
    @SerializedName("booking_item_id")
    val bookingItemId: Int?,
    @SerializedName("booked_class_id")
    val bookedClassId: Int?
)
