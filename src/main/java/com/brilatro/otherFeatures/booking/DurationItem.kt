/*
 * Holds one bookable duration option: Gson fills it from JSON keys via the @SerializedName names,
 * and Android passes it between components as a Parcelable. The secondary constructor reads back
 * exactly what writeToParcel writes, value by value in the same order, so both must change
 * together. Nullable numbers and booleans are stored as a presence flag (0 = null, 1 = present)
 * followed by the value, while the nested duration type and payment phases write their own data
 * inline.
 */
package com.brilatro.otherFeatures.booking

import android.os.Parcel
import android.os.Parcelable
import com.brilatro.otherFeatures.model.authResponse.PaymentPhases
import com.google.gson.annotations.SerializedName

data class DurationItem(

	@SerializedName("id") val id : Int,
	@SerializedName("title") val title : String,
	@SerializedName("duration_type_id") val duration_type_id : Int,
	@SerializedName("duration") val duration : Int,
	@SerializedName("max_entries") val max_entries : Int,
	@SerializedName("price") val price : String,
	@SerializedName("price_with_vat") val price_with_vat : String,
	@SerializedName("old_price") val old_price : String?,
	@SerializedName("promo_text") val promo_text : String,
	@SerializedName("promo_text2") val promo_text2 : String,
	@SerializedName("can_pause") var canPause: Int?,
	@SerializedName("max_pause_days") var maxPauseDays: Int?,
	@SerializedName("max_pause_times") var maxPauseTimes: Int?,
	@SerializedName("is_recurring") var isRecurring: Int?,
	@SerializedName("recommended") var recommended: Int?,
	@SerializedName("installment_enabled") var installmentEnabled: Boolean? = null,
	@SerializedName("tabby_enabled") var tabbyEnabled: Boolean? = null,
	@SerializedName("installment_phases") var installmentPhases: String? = null,
	@SerializedName("duration_type") val duration_type: Duration_type,
	@SerializedName("payment_phases") var paymentPhases: ArrayList<PaymentPhases>? = null,
	@SerializedName("currency") val currency : String,
	@SerializedName("free_trial_available") val freeTrialAvailable : Boolean,
	@SerializedName("free_trial_days") val freeTrialDays : Int,

	) : Parcelable {
	/**
	 * Each argument consumes the next parcel value, so this order must mirror writeToParcel. For
	 * nullable fields the flag is read first and the value only when the flag is nonzero: canPause
	 * = 3 is stored as 1, 3 and read back as 3, while null is stored as a single 0. Strings
	 * declared non-null use !!, so a null read there throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!,
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt() != 0,
		if(parcel.readInt()==0) null else parcel.readInt() != 0,
		parcel.readString(),
		Duration_type.createFromParcel(parcel),
		if(parcel.readInt()==0) null else {
			// The count follows the presence flag; two phases are stored as 1, 2, then each
			// phase's own data.
			val size = parcel.readInt()
			ArrayList<PaymentPhases>(size).apply {
				repeat(size) {
					add(PaymentPhases.CREATOR.createFromParcel(parcel))
				}
			}
		},
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readInt())

	/**
	 * Any new field must be written here and read in the constructor at the same position, or
	 * every later value is read misaligned.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeInt(id)
			writeString(title)
			writeInt(duration_type_id)
			writeInt(duration)
			writeInt(max_entries)
			writeString(price)
			writeString(price_with_vat)
			writeString(old_price)
			writeString(promo_text)
			writeString(promo_text2)
			// Copied to a local because the property is a var, which lets the null check
			// smart-cast it for writeInt.
			val canPause = this@DurationItem.canPause
			if (canPause == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(canPause)
			}

			val maxPauseDays = this@DurationItem.maxPauseDays
			if (maxPauseDays == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(maxPauseDays)
			}

			val maxPauseTimes = this@DurationItem.maxPauseTimes
			if (maxPauseTimes == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(maxPauseTimes)
			}

			val isRecurring = this@DurationItem.isRecurring
			if (isRecurring == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(isRecurring)
			}

			val recommended = this@DurationItem.recommended
			if (recommended == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(recommended)
			}
			
			val installmentEnabled = this@DurationItem.installmentEnabled
			if (installmentEnabled == null) {
				writeInt(0)
			}else{
				writeInt(1)
				// Booleans go out as 1 or 0 and are read back with != 0.
				writeInt(if (installmentEnabled) 1 else 0)
			}
			
			val tabbyEnabled = this@DurationItem.tabbyEnabled
			if (tabbyEnabled == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(if (tabbyEnabled) 1 else 0)
			}
			
			writeString(installmentPhases)
			
			// Written inline rather than through writeParcelable, so no class name is stored and
			// the constructor reads it directly with Duration_type.createFromParcel.
			duration_type.writeToParcel(this, flags)
			
			val paymentPhases = this@DurationItem.paymentPhases
			if (paymentPhases == null) {
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(paymentPhases.size)
				paymentPhases.forEach {
					it.writeToParcel(this, flags)
				}
			}

			writeString(currency)
			writeInt(if (freeTrialAvailable) 1 else 0)
			writeInt(freeTrialDays)

		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
	 * rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<DurationItem> {
		override fun createFromParcel(parcel: Parcel): DurationItem {
			return DurationItem(parcel)
		}

		override fun newArray(size: Int): Array<DurationItem?> {
			return arrayOfNulls(size)
		}
	}
}
