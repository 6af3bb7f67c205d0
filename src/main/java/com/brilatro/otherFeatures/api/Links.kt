/*
 * One entry of a Laravel paginator's "links" list: a page URL (null where there is no such page),
 * its label and whether it is the current page.
 */
package com.brilatro.otherFeatures.api

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("url") val url: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("active") val active: Boolean?
)
