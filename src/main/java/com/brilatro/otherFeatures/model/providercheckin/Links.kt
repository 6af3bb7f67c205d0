/*
 * The page links of a paginated resource collection.
 */
package com.brilatro.otherFeatures.model.providercheckin

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("first") val first: String?,
    @SerializedName("last") val last: String?,
    @SerializedName("prev") val prev: String?,
    @SerializedName("next") val next: String?
)
