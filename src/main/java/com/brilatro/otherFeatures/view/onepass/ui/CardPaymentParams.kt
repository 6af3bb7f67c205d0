/*
 * Card details for a payment, each field mapped by Gson to the snake_case JSON key named in its
 * SerializedName annotation.
 */
package com.brilatro.otherFeatures.view.onepass.ui

import com.google.gson.annotations.SerializedName

data class CardPaymentParams(
    @SerializedName("brand")
    var brand: String,
    @SerializedName("card_number")
    var card_number: String,
    @SerializedName("holder")
    var holder: String,
    @SerializedName("expiry_month")
    var expiry_month: String,
    @SerializedName("expiry_year")
    var expiry_year: String,
    @SerializedName("cvv")
    var cvv: String,
)
