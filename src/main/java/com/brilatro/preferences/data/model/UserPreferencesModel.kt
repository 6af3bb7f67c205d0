/*
 * Gson model of a user's preferences and profile fields, each nullable and defaulting to null so
 * any subset can be built; settings nests the Settings model.
 */
package com.brilatro.preferences.data.model

import com.google.gson.annotations.SerializedName

data class UserPreferencesModel(
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("activity_type_id")
    val activityTypeId: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("national_id")
    val nationalId: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("settings")
    val settings: Settings? = null
)
