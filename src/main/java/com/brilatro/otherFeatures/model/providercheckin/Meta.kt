/*
 * The paging facts of a paginated resource collection.
 */
package com.brilatro.otherFeatures.model.providercheckin

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("current_page") val current_page: Int,
    @SerializedName("last_page") val last_page: Int,
    @SerializedName("per_page") val per_page: Int?,
    @SerializedName("total") val total: Int
)
