/*
 * Result of a check-in call: a success flag, a message and an optional payload.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

/**
 * ErrorData has no SerializedName, so Gson maps it by its field name.
 */
data class CheckInApiResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: CheckInResponseData? = null,
    val errorData: CheckInErrorData? = null,
)
