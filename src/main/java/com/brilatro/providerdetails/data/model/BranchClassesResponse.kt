/*
 * One class session, or one time slot of a service option, of a branch as Gson reads it from the
 * classes endpoint. The start and end arrive as "yyyy-MM-dd HH:mm:ss" text, and the mapper builds
 * every display field of a BranchClass from them.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class BranchClassesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ends_at")
    val endsAt: String,
    @SerializedName("user_already_booked")
    val userAlreadyBooked: Boolean = false,
    @SerializedName("credit_amount")
    val creditsAmount: Double? = null,
    @SerializedName("session_duration")
    val sessionDuration: Long? = null,
)
