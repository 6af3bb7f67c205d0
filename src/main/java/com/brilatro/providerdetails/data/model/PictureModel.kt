/*
 * A picture record with a file name, a nested Url and optional Arabic and English descriptions.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default naming, total has no SerializedName annotation and is matched by its field
 * name.
 */
data class PictureModel(
    @SerializedName("filename")
    val filename: String,
    @SerializedName("id")
    val id: Double,
    @SerializedName("url")
    val url: Url,
    @SerializedName("ar_description")
    val arDescription: String?=null,
    @SerializedName("en_description")
    val enDescription: String?=null,
    val total: Int? = null ,

)
