/*
 * Gson maps JSON keys to this service through SerializedName, and its pictures and options hold
 * further models; each ServiceOption can in turn hold a Service.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("pictures")
    val pictures: List<ImageModel>? = null,
    @SerializedName("min_credit_amount")
    val minCreditsAmount: Double?,
    @SerializedName("options")
    val options: List<ServiceOption>? = null
)
