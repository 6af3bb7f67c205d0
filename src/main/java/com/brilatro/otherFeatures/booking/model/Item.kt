/*
 * Describes one booking line item that Gson maps to and from its snake_case JSON keys and that can
 * be passed between Android components as a Parcelable. writeToParcel and the secondary
 * constructor must handle the same fields in the same order. Each nullable Int is written with a
 * presence flag first. The CREATOR companion rebuilds an Item from such a parcel.
 */
package com.brilatro.otherFeatures.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName(value = "session_id")
    val session_id: Int,
    @SerializedName(value = "service_provider_branch_id")
    val service_provider_branch_id: Int?,
    @SerializedName(value = "booked_for_date")
    val booked_for_date: String,
    @SerializedName(value = "quantity")
    val quantity: Int,
    @SerializedName(value = "promo_code")
    var promo_code: String?,
    @SerializedName(value = "product_duration_id")
    val duration_id: String?,
    @SerializedName(value = "package_id")
    var package_id: String?,
    @SerializedName(value = "city_id")
    val city_id: Int? = null,
    @SerializedName(value = "gender_id")
    val gender_id: Int? = null,
) : Parcelable {
    // Nullable ints are stored as a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * The write order here must match the constructor's reads exactly. For example, a branch id of
     * 7 writes session_id, 1, 7 and then booked_for_date, while a null branch writes session_id,
     * 0, booked_for_date.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(session_id)
        val branchId = service_provider_branch_id
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchId)
        }
        // booked_for_date is non-null, so the reader's !! succeeds on parcels written here.
        parcel.writeString(booked_for_date)
        parcel.writeInt(quantity)
        // These three nullable strings need no flag, because Parcel.writeString and readString
        // carry null themselves.
        parcel.writeString(promo_code)
        parcel.writeString(duration_id)
        parcel.writeString(package_id)
        val cityId = city_id
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        val genderId = gender_id
        if (genderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genderId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this companion by the name CREATOR to unparcel Items.
     */
    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
