/*
 * The body of the older profile edit (PUT user-profile/preferences). Null fields are left out by
 * Gson, so only the values that are set change.
 */
package com.brilatro.otherFeatures.model.login

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileRequestBody(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("activity_type_id") val activityTypeId: Int? = null,
    @SerializedName("interface_type_id") val interfaceTypeId: Int? = null
)
