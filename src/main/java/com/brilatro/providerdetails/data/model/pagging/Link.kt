/*
 * One entry of a paginator's page links: the page URL (null where there is no such page), its label
 * and whether it is the current page.
 */
package com.brilatro.providerdetails.data.model.pagging

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("url")
    val url: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("active")
    val active: Boolean,
)
