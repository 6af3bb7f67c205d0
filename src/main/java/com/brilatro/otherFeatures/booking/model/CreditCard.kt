/*
 * Holds the card-payment fields as one record that Gson maps to and from JSON. Each property is
 * bound to a snake_case JSON key by @SerializedName, so renaming a Kotlin property leaves the JSON
 * keys unchanged.
 */
package com.brilatro.otherFeatures.booking.model

import com.google.gson.annotations.SerializedName

/**
 * Only merchantReference and mobileSdkInfo are nullable, so every other argument must be supplied
 * when this is built in code. phoneNumber is held as a Long rather than as text.
 */
data class CreditCard(

    @SerializedName("amount")
    var amount : Double,

    @SerializedName("signature")
    var signature : String,

    @SerializedName("merchant_identifier")
    var merchantIdentifier : String,

    @SerializedName("access_code")
    var accessCode : String,

    @SerializedName("order_description")
    var orderDescription : String,

    @SerializedName("language")
    var language : String,

    @SerializedName("command")
    var command : String,

    @SerializedName("merchant_reference")
    var merchantReference : Int?,

    @SerializedName("customer_email")
    var customerEmail : String,

    @SerializedName("return_url")
    var returnUrl : String,

    @SerializedName("currency")
    var currency : String,

    @SerializedName("phone_number")
    var phoneNumber : Long,

    @SerializedName("customer_name")
    var customerName : String,

    @SerializedName("redirect_url")
    var redirectUrl : String,

    @SerializedName("mobile_sdk_info")
    var mobileSdkInfo : MobileSdkInfo?,

    @SerializedName("branch_name")
    var branchName : String,

    @SerializedName("branch_address")
    var branchAddress : String
)
