/*
 * Turns a server update-status string into one of three states, and lets a state pass through a
 * Parcel under its constant name.
 */
package com.brilatro.home.data.model

import android.os.Parcel
import android.os.Parcelable

enum class UpdatesType(val value: String) : Parcelable {
    NoUpdates("no_updates"),
    NeedUpdates("needs_update"),
    ForceUpdates("force_update");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name, not value, is written, which matches the valueOf call in
        // createFromParcel.
        dest.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatesType> {
            override fun createFromParcel(parcel: Parcel): UpdatesType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UpdatesType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unmatched or null input falls back to NoUpdates, while fromValue("needs_update") gives
         * NeedUpdates.
         */
        fun fromValue(value: String?): UpdatesType = values().firstOrNull { it.value == value }
            ?: NoUpdates
    }
}
