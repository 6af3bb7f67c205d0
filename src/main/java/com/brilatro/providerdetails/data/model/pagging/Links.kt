/*
 * The first, last, previous and next page URLs of a paged resource collection; prev and next are
 * null at either end.
 */
package com.brilatro.providerdetails.data.model.pagging

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("first")
    val first: String?,
    @SerializedName("last")
    val last: String?,
    @SerializedName("prev")
    val prev: String?,
    @SerializedName("next")
    val next: String?,
)
