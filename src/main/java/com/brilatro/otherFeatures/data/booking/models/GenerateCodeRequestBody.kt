/*
 * The body of a check-in code request: the booked item or class the code is for, or, when both
 * are null, allItems = true to ask for a code that covers all of the user's items.
 */
package com.brilatro.otherFeatures.data.booking.models

import com.google.gson.annotations.SerializedName

data class GenerateCodeRequestBody(
    @SerializedName("booking_item_id") val bookingItemId: Int?,
    @SerializedName("booked_class_id") val bookedClassId: Int?,
    @SerializedName("all_items") val allItems: Boolean?
)
