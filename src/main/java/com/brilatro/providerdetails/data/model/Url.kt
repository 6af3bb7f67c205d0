/*
 * Image URLs under the JSON keys original, 1x to 3x and 1x-web to 3x-web; SerializedName is needed
 * because Kotlin names cannot start with a digit or contain a hyphen.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("original")
    val original: String,
    @SerializedName("1x")
    val x1: String,
    @SerializedName("2x")
    val x2: String,
    @SerializedName("3x")
    val x3: String,
    @SerializedName("1x-web")
    val xWeb1: String,
    @SerializedName("2x-web")
    val xWeb2: String,
    @SerializedName("3x-web")
    val xWeb3: String
)
