/*
 * Check-in result that Gson reads from JSON. Each property is filled from its annotated key rather
 * than its Kotlin name.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

/**
 * checkedInAt stays the raw server string, with no date parsing here.
 */
data class CheckInResponseData(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("booking_item_id")
    val bookingItemId: Int,

    @SerializedName("checkin_at")
    val checkedInAt: String,

    @SerializedName("branch")
    val branch: BranchInfo,

    @SerializedName("service_provider_branch_id")
    val providerBranchId: Int
)
