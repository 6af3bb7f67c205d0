/*
 * An option with its own credit amount, where booked_service holds a full Service that can itself
 * hold options.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ServiceOption(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("credit_amount")
    val creditsAmount: Double?,
    @SerializedName("booked_service")
    val service: Service?
)
