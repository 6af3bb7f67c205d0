/*
 * The kind of a plan duration (for example days or months), nested in DurationItem and Durations.
 * DurationItem writes it inline into its own parcel, so it is read back through the CREATOR
 * companion in the same order it is written.
 */
package com.brilatro.otherFeatures.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Duration_type(
	@SerializedName("id") val id: Int,
	@SerializedName("name") val name: String?
) : Parcelable {

	constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(name)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<Duration_type> {
		override fun createFromParcel(parcel: Parcel): Duration_type = Duration_type(parcel)

		override fun newArray(size: Int): Array<Duration_type?> = arrayOfNulls(size)
	}
}
