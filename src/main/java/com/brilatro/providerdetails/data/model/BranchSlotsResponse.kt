/*
 * Groups one date's slots under an id with English and Arabic names; classes may be null.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class BranchSlotsResponse(
    val id: Int,
    @SerializedName("en_name")
    val enName: String,
    @SerializedName("ar_name")
    val arName: String,
    val date: String,
    val classes: List<BranchSlotResponse>?
)
