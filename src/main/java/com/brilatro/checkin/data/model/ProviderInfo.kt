/*
 * Provider name, id and image URLs, read by Gson from the annotated keys.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

data class ProviderInfo(
    @SerializedName("id")    val id: Int,
    @SerializedName("name")  val name: String,
    @SerializedName("logo")  val logoUrl: String,
    @SerializedName("image") val imageUrl: String
)
