/*
 * Holds sign-up form values, with gender as an Int, unlike RegistrationModel's String.
 */
package com.brilatro.authentication.data.model

data class RegistrationData(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val gender: Int? = null
)
