/*
 * One instalment of a plan paid in phases: its id, amount, due date, the date it was paid (null
 * while unpaid) and its one-based place in the plan. DurationItem writes it inline into its own
 * parcel and reads it back through CREATOR, so writeToParcel and the parcel constructor must keep
 * the same order.
 */
package com.brilatro.otherFeatures.model.authResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentPhases(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("paid_at") val paidAt: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(amount)
        dest.writeString(dueDate)
        dest.writeString(paidAt)
        dest.writeValue(sortOrder)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentPhases> {
        override fun createFromParcel(parcel: Parcel): PaymentPhases = PaymentPhases(parcel)

        override fun newArray(size: Int): Array<PaymentPhases?> = arrayOfNulls(size)
    }
}
