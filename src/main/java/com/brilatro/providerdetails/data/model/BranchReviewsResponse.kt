/*
 * Gson maps a paged reviews JSON payload here, renaming the "data" array to reviews beside the
 * "links" and "meta" paging objects.
 */
package com.brilatro.providerdetails.data.model

import com.brilatro.providerdetails.data.model.pagging.Links
import com.brilatro.providerdetails.data.model.pagging.Meta
import com.google.gson.annotations.SerializedName

data class BranchReviewsResponse(
    @SerializedName("data")
    val reviews: List<BranchReviews>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
)
