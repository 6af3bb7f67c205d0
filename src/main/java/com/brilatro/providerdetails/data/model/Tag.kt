/*
 * A named tag with two icons, a plain one and an off one, each given both as a filename and as an
 * IconUrl object; its id is a Double.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id")
    val id: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon_filename")
    val iconFilename: String,
    @SerializedName("icon_url")
    val iconUrl: IconUrl,
    @SerializedName("off_icon_filename")
    val offIconFilename: String,
    @SerializedName("off_icon_url")
    val offIconUrl: IconUrl
)
