/*
 * The answer of v2/branches/explore: the branches to put on the Explore map.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class ExploreBranches(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<Explore>
)
