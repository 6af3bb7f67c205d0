/*
 * A gender (activity type) a branch is open to, or the one a user chose: 1 is men, 2 is women.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class Gender(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
