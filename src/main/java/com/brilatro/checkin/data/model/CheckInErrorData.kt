/*
 * Gson-mapped check-in status: a can-check-in flag with the error key, title, message and image
 * string that go with it.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

data class CheckInErrorData(
    @SerializedName("can_check_in")
    val canCheckIn: Boolean,
    @SerializedName("check_in_error_key")
    val checkInErrorKey: String,
    @SerializedName("check_in_title")
    val checkInTitle: String,
    @SerializedName("check_in_message")
    val checkInMessage: String,
    @SerializedName("image")
    val image: String,
)
