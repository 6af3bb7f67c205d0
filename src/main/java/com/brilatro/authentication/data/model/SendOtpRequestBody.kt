/*
 * Builds the JSON body for requesting a one-time code: the phone number under phone_number.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

data class SendOtpRequestBody(
    @SerializedName("phone_number")
    var phoneNumber: String? = null
)
