/*
 * Gson fills a payment method's id and name, both defaulting to null.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null
)
