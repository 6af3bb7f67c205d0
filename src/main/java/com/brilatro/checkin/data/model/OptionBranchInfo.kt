/*
 * Describes a branch offered for check-in, with its provider, city, class count and access flags,
 * all read by Gson from the annotated JSON keys.
 */
package com.brilatro.checkin.data.model

import com.brilatro.preferences.data.model.CityModel
import com.google.gson.annotations.SerializedName

/**
 * smartEntryCodeType is the only nullable field and may be null even when isSmartEntry is set.
 */
data class OptionBranchInfo(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val imageUrl: String,

    @SerializedName("provider")
    val provider: ProviderInfo,

    @SerializedName("city")
    val city: CityModel,

    @SerializedName("today_classes_count")
    val todayClassesCount: Int,

    @SerializedName("smart_entry")
    val isSmartEntry: Boolean,

    @SerializedName("smart_entry_code_type")
    val smartEntryCodeType: String?,

    @SerializedName("has_gym_access")
    val hasGymAccess: Boolean,

    @SerializedName("has_classes")
    val hasClasses: Boolean,

    @SerializedName("mandatory_class_booking")
    val mandatoryClassBooking: Boolean,

    @SerializedName("is_open_now")
    val isOpenNow: Boolean
) {
    /**
     * Recomputed on each read. For example, hasGymAccess true with mandatoryClassBooking true
     * gives false, because gym access is shown only when no class booking is required.
     */
    val showGymAccess get() = hasGymAccess && !mandatoryClassBooking
}
