/*
 * Holds payment SDK fields that Gson maps to the snake_case keys in their SerializedName
 * annotations. status and redirect are the only properties without defaults, so building one in
 * Kotlin requires them. The others default to 0, null or empty strings. redirect is the only
 * read-only property, while the rest can be reassigned after construction.
 */
package com.brilatro.otherFeatures.booking.model

import com.google.gson.annotations.SerializedName

data class MobileSdkInfo(
    @SerializedName(value = "response_code")
    var responseCode: Int = 0,
    @SerializedName(value = "response_message")
    var responseMessage: String? = null,
    @SerializedName(value = "service_command")
    var serviceCommand: String? = null,
    @SerializedName(value = "device_id")
    var deviceId: String? = null,
    @SerializedName(value = "sdk_token")
    var sdkToken: String? = null,
    @SerializedName(value = "signature")
    var signature: String? = null,
    @SerializedName(value = "merchant_identifier")
    var merchantIdentifier: String? = null,
    @SerializedName(value = "access_code")
    var accessCode: String? = null,
    @SerializedName(value = "language")
    var language: String? = null,
    @SerializedName(value = "status")
    var status: String,
    @SerializedName(value = "redirect")
    val redirect: String,
    @SerializedName(value = "token_name")
    var tokenName: String = "",
    @SerializedName(value = "checkout_id")
    var checkout_id: String = "",
)
