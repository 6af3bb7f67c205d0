/*
 * Holds one network record parsed by Gson, each property bound to the JSON key named in its
 * annotation.
 */
package com.brilatro.otherFeatures.data.home.model

import com.google.gson.annotations.SerializedName

data class SPNetworks(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("app_key")
    var appKey: String,

    @SerializedName("app_sub_key")
    var appSubKey: String,

    @SerializedName("network_level")
    var networkLevel: Int
)
