/*
 * Generic paged response: data holds one page of items, with the links and meta objects returned
 * alongside it.
 */
package com.brilatro.otherFeatures.data.search.model

import com.brilatro.otherFeatures.model.providercheckin.Links
import com.brilatro.otherFeatures.model.providercheckin.Meta
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchResponse<T>(
    @SerializedName("data")
    val data: ArrayList<T>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
)
