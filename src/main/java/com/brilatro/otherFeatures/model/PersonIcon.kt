/*
 * Gson model carrying one profile picture string from the profilePicture key.
 */
package com.brilatro.otherFeatures.model

import com.google.gson.annotations.SerializedName

data class PersonIcon(
    @SerializedName("profilePicture")
    val profilePicture: String,
)
