/*
 * Carries image URLs for several screen densities, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them.
 */
package com.brilatro.otherFeatures.data.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThumbUrl(
    @SerializedName("original")
    var original: String? = null,

    @SerializedName("1x")
    val x1: String,

    @SerializedName("2x")
    val x2: String,

    @SerializedName("3x")
    val x3: String,

    @SerializedName("1x-web")
    val x1Web: String,

    @SerializedName("2x-web")
    val x2Web: String,

    @SerializedName("3x-web")
    val x3Web: String
) : Parcelable {
    /**
     * Only original may be absent here. The other six reads are forced non-null, so a parcel
     * holding a null in any of those slots throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * The write order must match the constructor's read order, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(x1)
        parcel.writeString(x2)
        parcel.writeString(x3)
        parcel.writeString(x1Web)
        parcel.writeString(x2Web)
        parcel.writeString(x3Web)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThumbUrl> {
        override fun createFromParcel(parcel: android.os.Parcel): ThumbUrl {
            return ThumbUrl(parcel)
        }

        override fun newArray(size: Int): Array<ThumbUrl?> {
            return arrayOfNulls(size)
        }
    }
}
