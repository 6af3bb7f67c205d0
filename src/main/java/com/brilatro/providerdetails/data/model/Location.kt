/*
 * Parcelable location read from JSON as an optional type string plus a list of coordinate numbers.
 */
package com.brilatro.providerdetails.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    @SerializedName("type") val type: String? = null,
    @SerializedName("coordinates")  val coordinates: List<Double>
): Parcelable
