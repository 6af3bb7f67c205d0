/*
 * The service provider a package provider entry stands for. PackageProvider writes it inline into
 * its own parcel and reads it back through CREATOR, so both keep the same order.
 */
package com.brilatro.otherFeatures.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Service_provider(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Service_provider> {
        override fun createFromParcel(parcel: Parcel): Service_provider = Service_provider(parcel)

        override fun newArray(size: Int): Array<Service_provider?> = arrayOfNulls(size)
    }
}
