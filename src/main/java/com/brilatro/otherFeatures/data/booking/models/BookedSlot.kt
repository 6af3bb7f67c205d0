/*
 * The slot the current user has booked at a branch: its id, day and time.
 */
package com.brilatro.otherFeatures.data.booking.models

import com.google.gson.annotations.SerializedName

data class BookedSlot(
    @SerializedName("id") val id: Int?,
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?
)
