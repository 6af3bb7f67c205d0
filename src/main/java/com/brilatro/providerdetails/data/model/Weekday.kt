/*
 * A weekday with a name and a Double id read from JSON.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Weekday(
    @SerializedName("id")
    val id: Double,
    @SerializedName("name")
    val name: String
)
