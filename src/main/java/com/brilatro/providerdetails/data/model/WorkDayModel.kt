/*
 * One day of a branch's working hours as Gson reads it from the branch details: the day id
 * (0 = Sunday ... 6), its name, the opening periods, and whether it is today and open now.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class WorkDayModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slots")
    val slots: List<WorkDayPeriod> = emptyList(),
    @SerializedName("is_today")
    val isToday: Boolean = false,
    @SerializedName("is_open_now")
    val isOpenNow: Boolean = false,
)
