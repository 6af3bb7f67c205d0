/*
 * Gson model pairing a user id with an image filename and an optional icon URL.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class UserImageInfo(
    @SerializedName("id") val userId: Int,
    @SerializedName("filename") val imageFilName: String,
    @SerializedName("icon_url") val profileImageUrl: String? = null,
)
