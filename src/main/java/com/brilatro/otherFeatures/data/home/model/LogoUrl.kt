/*
 * Carries a logo's URL set from JSON via Gson and lets it travel through an Android Parcel.
 * writeToParcel writes the seven strings in declaration order, and the nested Creator, exposed as
 * CREATOR, reads them back in the same order. Adding or reordering a field means changing both
 * together.
 */
package com.brilatro.otherFeatures.data.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogoUrl(
    @SerializedName("lowres")
    val lowres: String,
    @SerializedName("1x")
    val x1: String,
    @SerializedName("2x")
    val x2: String,
    @SerializedName("3x")
    val x3: String,
    @SerializedName("web-icon-1x")
    val webIcon1x: String?,
    @SerializedName("web-icon-2x")
    val webIcon2x: String?,
    @SerializedName("web-icon-3x")
    val webIcon3x: String?
) : Parcelable {
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents()= 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lowres)
        parcel.writeString(x1)
        parcel.writeString(x2)
        parcel.writeString(x3)
        parcel.writeString(webIcon1x)
        parcel.writeString(webIcon2x)
        parcel.writeString(webIcon3x)
    }

    class Creator : Parcelable.Creator<LogoUrl> {
        /**
         * The first four reads are asserted non-null with !!, so a null there throws. The three
         * web icon entries may come back null.
         */
        override fun createFromParcel(parcel: Parcel): LogoUrl {
            // Fields are read back in the order writeToParcel wrote them
            return LogoUrl(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LogoUrl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoUrl> = Creator()
    }
}
