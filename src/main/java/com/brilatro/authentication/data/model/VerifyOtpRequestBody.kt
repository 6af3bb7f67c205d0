/*
 * Builds the JSON body for checking a code, with phone_number, signature and otp keys.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

/**
 * The otp value is an Int, so it is sent as a JSON number rather than a string.
 */
data class VerifyOtpRequestBody(
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("signature")
    var signature: String? = null,
    @SerializedName("otp")
    var otp: Int? = null
)
