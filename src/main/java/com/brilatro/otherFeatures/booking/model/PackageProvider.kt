/*
 * Holds a provider entry that Gson fills from JSON keys, and flattens it into an Android Parcel.
 * writeToParcel and the Creator must handle fields in the same order, so change them together.
 */
package com.brilatro.otherFeatures.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageProvider(
    @SerializedName("id")
    val id: Int,
    @SerializedName("service_provider_id")
    val service_provider_id: Int,
    @SerializedName("service_provider")
    val service_provider: Service_provider,
    @SerializedName("all_products")
    val all_products: Int,
    @SerializedName("product_ids")
    val product_ids: List<Int>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(service_provider_id)
        // The nested provider writes its own fields inline, and Service_provider.CREATOR must read
        // exactly those fields back.
        service_provider.writeToParcel(parcel, flags)
        parcel.writeInt(all_products)
        // The count comes before the elements, so [4, 9] is written as 2, 4, 9, and an empty list
        // is just 0.
        parcel.writeInt(product_ids.size)
        product_ids.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackageProvider> {
        override fun createFromParcel(parcel: Parcel): PackageProvider {
            return PackageProvider(
                parcel.readInt(),
                parcel.readInt(),
                Service_provider.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                List(parcel.readInt()) { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<PackageProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageProvider> = Creator()
    }
}
