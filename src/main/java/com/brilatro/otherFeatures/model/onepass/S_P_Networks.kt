/*
 * Gson maps one network with an is_global_network integer, an optional provider list and an
 * optional max_entries string; isExpanded has no JSON name and defaults to true through the
 * constructor.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class S_P_Networks(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("app_sub_key") val app_sub_key: String?,
    @SerializedName("is_global_network") val is_global_network: Int,
    @SerializedName("providers") val providers: ArrayList<Providers>?,
    @SerializedName("max_entries") val max_entries: String?,
    var isExpanded: Boolean = true
)
