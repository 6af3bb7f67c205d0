/*
 * Holds one bookable class slot as Gson parses it, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * Times stay raw strings, not parsed types; userSlot is the only nullable property.
 */
data class BranchSlotResponse(
    @SerializedName("user_already_booked")
    val userAlreadyBooked: Boolean,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ends_at")
    val endsAt: String,
    @SerializedName("from_time")
    val fromTime: String,
    @SerializedName("to_time")
    val toTime: String,
    @SerializedName("available_slots")
    val availableSlots: Int,
    @SerializedName("user_slot")
    val userSlot: UserSlot?
)
