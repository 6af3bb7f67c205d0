/*
 * Gson-mapped working schedule for one weekday: an integer full_day value, from and to time
 * strings that can be reassigned, and slot strings.
 */
package com.brilatro.otherFeatures.data.booking.models

import com.brilatro.providerdetails.data.model.Weekday
import com.google.gson.annotations.SerializedName

data class Workdays(
    @SerializedName("weekday")
    val weekday: Weekday,
    @SerializedName("full_day")
    val full_day:Int,
    @SerializedName("from_time")
    var from_time: String,
    @SerializedName("to_time")
    var to_time: String,
    @SerializedName("slots")
    val slots:List<String>
)
