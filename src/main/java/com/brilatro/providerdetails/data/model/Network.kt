/*
 * Describes a network record that Gson fills from JSON, keyed by the names in each SerializedName
 * annotation.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null types, and id is read as a Double.
 */
data class Network(
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("app_sub_key")
    val appSubKey: String,
    @SerializedName("branch_share_enabled")
    val branchShareEnabled: Boolean,
    @SerializedName("id")
    val id: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("network_level")
    val networkLevel: Int
)
