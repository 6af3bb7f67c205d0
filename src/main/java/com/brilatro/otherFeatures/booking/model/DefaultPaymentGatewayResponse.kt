/*
 * Maps an id and the ar_name and en_name values from JSON through Gson.
 */
package com.brilatro.otherFeatures.booking.model

import com.google.gson.annotations.SerializedName

data class DefaultPaymentGatewayResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("ar_name")
    var ar_name: String,
    @SerializedName("en_name")
    var en_name: String
)
