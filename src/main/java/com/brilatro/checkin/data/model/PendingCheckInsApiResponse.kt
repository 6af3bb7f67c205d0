/*
 * API envelope for pending check-ins, holding a success flag, a message and an optional booking
 * list.
 */
package com.brilatro.checkin.data.model

import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.google.gson.annotations.SerializedName

/**
 * errorData has no annotation, so Gson matches the key errorData; data is null when absent.
 */
data class PendingCheckInsApiResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: List<PendingBookingModel>? = null,

    val errorData: CheckInErrorData? = null
)
