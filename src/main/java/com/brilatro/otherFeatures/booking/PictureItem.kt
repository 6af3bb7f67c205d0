/*
 * One gallery picture of a branch or product: its file name and its set of resolution URLs.
 */
package com.brilatro.otherFeatures.booking

import com.google.gson.annotations.SerializedName

data class PictureItem(
    @SerializedName("id") val id: Int,
    @SerializedName("filename") val filename: String?,
    @SerializedName("url") val url: Url?
)
