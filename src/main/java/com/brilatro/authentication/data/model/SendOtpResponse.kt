/*
 * Reads the signature field of a send-OTP reply, which stays null when the key is missing.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("signature")
    var signature: String? = null
)
