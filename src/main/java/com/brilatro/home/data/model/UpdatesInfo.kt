/*
 * Three strings that Gson reads from the title, message and url JSON keys.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class UpdatesInfo(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("url") val url: String,
)
