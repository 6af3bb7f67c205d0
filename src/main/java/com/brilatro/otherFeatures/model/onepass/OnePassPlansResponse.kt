/*
 * Wraps a paged JSON list reply. data is read into an ArrayList of Plan1Pass, and the Links and
 * Meta types come from the providercheckin model.
 */
package com.brilatro.otherFeatures.model.onepass

import com.brilatro.otherFeatures.model.providercheckin.Links
import com.brilatro.otherFeatures.model.providercheckin.Meta
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OnePassPlansResponse(
    @SerializedName("data")
    val data: ArrayList<Plan1Pass>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
)
