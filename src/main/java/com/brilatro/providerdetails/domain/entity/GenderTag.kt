/*
 * Bundles drawable and string resource ids for a gender tag; isMixedGender defaults to false.
 */
package com.brilatro.providerdetails.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GenderTag(
    @DrawableRes val image: Int,
    @StringRes val gender: Int,
    @StringRes val genderText: Int,
    val isMixedGender: Boolean = false
)
