/*
 * Icon image URLs under several JSON keys; the three web-icon entries are nullable and the others
 * are required.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class IconUrl(
    @SerializedName("lowres") val lowres: String,
    @SerializedName("web-icon-1x") val webIcon1x: String?,
    @SerializedName("web-icon-2x") val webIcon2x: String?,
    @SerializedName("web-icon-3x") val webIcon3x: String?,
    @SerializedName("1x") val x1: String,
    @SerializedName("2x") val x2: String,
    @SerializedName("3x") val x3: String
){
    /**
     * Always returns the "3x" URL held in x3.
     */
    val mUrl: String
        get() = x3

    companion object {
        /**
         * Builds an icon whose seven URLs all equal imageUrl, so mUrl also returns imageUrl.
         */
        fun fromImageUrl(imageUrl: String) : IconUrl {
            return IconUrl(imageUrl, imageUrl, imageUrl, imageUrl, imageUrl ,imageUrl ,imageUrl)
        }
    }

}
