/*
 * The duration option a booked service was bought with, as the active-pass call sends it, with the
 * product it belongs to. Every field has a default, so Gson builds it through the no-argument
 * constructor and a missing key keeps its default.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.otherFeatures.data.search.model.Product
import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val name: String = "",
    @SerializedName("product")
    val product: Product = Product()
)
