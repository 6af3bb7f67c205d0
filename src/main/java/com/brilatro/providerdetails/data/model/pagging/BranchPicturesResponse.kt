/*
 * One page of a branch's pictures: the "data" array lands in pictures, beside the paging links and
 * meta.
 */
package com.brilatro.providerdetails.data.model.pagging

import com.brilatro.providerdetails.data.model.PictureModel
import com.google.gson.annotations.SerializedName

data class BranchPicturesResponse(
    @SerializedName("data")
    val pictures: List<PictureModel>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta,
)
