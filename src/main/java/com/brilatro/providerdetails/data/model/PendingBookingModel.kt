/*
 * A pending booking that refers to either a booked class or a booking item.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class PendingBookingModel(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("booking_item_id")
    val itemId: Int?=null,

    @SerializedName("booked_class_id")
    val classId: Int?
)
{
    /**
     * Returns classId when set, otherwise itemId, and null when neither is present.
     */
    val id: Int?
        get() = classId ?: itemId
}
