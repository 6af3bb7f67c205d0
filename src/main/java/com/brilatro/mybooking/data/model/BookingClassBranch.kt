/*
 * Describes a branch attached to a booked class as Gson reads it, with nested city, location and
 * provider objects.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Nullable properties take JSON nulls or absent keys. The telephone key is read into telephony.
 * Each value is a val, so it is fixed once the object is parsed.
 */
data class BookingClassBranch(
    // Tag Annotation for serialization
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("smart_entry")
    val smartEntry: Boolean,

    @SerializedName("smart_entry_code_type")
    val smartEntryCodeType: String?,

    @SerializedName("city")
    val city: CityModel,

    @SerializedName("location")
    val location: Location,

    @SerializedName("provider")
    val provider: ProviderInfo,

    @SerializedName("telephone")
    val telephony: String?,

    @SerializedName("whatsapp")
    val whatsapp: String?,

    @SerializedName("class_cancellation_policy")
    val classCancellationPolicy: String?
)
