/*
 * A slot tied to one user, whose start and end times stay as raw strings, so callers must parse
 * them.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class UserSlot(
    @SerializedName("id")
    val id: Int,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ends_at")
    val endsAt: String,
    @SerializedName("user_id")
    val userId: String
)
