/*
 * Parcelable set of cover image URLs at original, 1x, 2x and 3x scales.
 */
package com.brilatro.providerdetails.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoverUrl(
        @SerializedName("original", alternate = ["lowres"]) val original: String,
        @SerializedName("1x") val x1: String,
        @SerializedName("2x") val x2: String,
        @SerializedName("3x") val x3: String
) : Parcelable
