/*
 * One opening period of a working day, with its start and end in 24-hour "HH:mm" text.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class WorkDayPeriod(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
)
