/*
 * Serializes sign-up details to snake_case JSON keys, sending every value as a nullable String.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

data class RegistrationModel(
    @SerializedName(value ="first_name")
    val firstName: String? = null,
    @SerializedName(value ="last_name")
    val lastName: String? = null,
    @SerializedName(value ="email")
    val email: String? = null,
    @SerializedName(value ="date_of_birth")
    val birthday: String? = null,
    @SerializedName(value ="activity_type_id")
    val gender: String? = null,
    @SerializedName(value ="interface_type_id")
    val language: String? = null
)
