/*
 * A label and value pair made Parcelable by hand, writing both strings in a fixed order that the
 * CREATOR reads back.
 */
package com.brilatro.checkin.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class BarcodeField(val label: String, val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<BarcodeField> {
        override fun createFromParcel(source: Parcel): BarcodeField {
            // Reads must follow the write order, label then value, and a null string read here
            // throws a NullPointerException.
            return BarcodeField(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<BarcodeField?> {
            return arrayOfNulls(size)
        }
    }
}
