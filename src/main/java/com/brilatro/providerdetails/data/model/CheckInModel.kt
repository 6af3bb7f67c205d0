/*
 * Maps a check-in answer from JSON: whether check-in is allowed, plus an error key.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * checkInErrorKey is non-null, while the title and message may be null.
 */
data class CheckInModel(
    @SerializedName("can_check_in")
    val canCheckIn : Boolean,
    @SerializedName("check_in_error_key")
    val checkInErrorKey : String,
    @SerializedName("check_in_title")
    val checkInTitle : String?,
    @SerializedName("check_in_message")
    val checkInMessage : String?
)
