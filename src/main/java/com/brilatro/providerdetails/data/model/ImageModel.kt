/*
 * One image read from JSON, with a numeric id, a URL and an optional description.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ImageModel(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("description") val description: String?
)
