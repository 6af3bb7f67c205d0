/*
 * Carries a product's visit cap at one branch, read by Gson from snake_case JSON keys.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ids arrive as Double, and maxVisits may be null.
 */
data class MaxVisit(
    @SerializedName("product_id")
    val productId: Double,
    @SerializedName("service_provider_branch_id")
    val serviceProviderBranchId: Double,
    @SerializedName("max_visits")
    val maxVisits: Int?,
    @SerializedName("ar_product_name")
    val arProductName: String?=null,
    @SerializedName("en_product_name")
    val enProductName: String?=null
)
