/*
 * Holds the profile fields for an update; each defaults to null, so callers set any subset.
 */
package com.brilatro.settings.domain.entity

data class EditProfileEntity(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val nationalId: String? = null,
    val city: Int? = null,
    val gender: Int? = null,
    val appNotify: Int? = null
)
