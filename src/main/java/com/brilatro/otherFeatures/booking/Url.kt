/*
 * Holds four strings that Gson fills from the JSON keys lowres, 1x, 2x and 3x, and is Parcelable.
 */
package com.brilatro.otherFeatures.booking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keys that start with a digit are not Kotlin names, so they map to x1, x2 and x3.
 */
@Parcelize
data class Url(
    @SerializedName("lowres")
    val lowres: String,
    @SerializedName("1x")
    val x1: String,
    @SerializedName("2x")
    val x2: String,
    @SerializedName("3x")
    val x3: String
) : Parcelable
