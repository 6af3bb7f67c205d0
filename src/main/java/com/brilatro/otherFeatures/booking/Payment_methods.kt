/*
 * One payment method a product accepts, under "payment_methods" in the search product model.
 */
package com.brilatro.otherFeatures.booking

import com.google.gson.annotations.SerializedName

data class Payment_methods(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
