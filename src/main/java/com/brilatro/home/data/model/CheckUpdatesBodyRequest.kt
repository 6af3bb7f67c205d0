/*
 * JSON body sent for an update check.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only version and osVersion must be passed; osVersion is sent under the key os_version1.
 */
data class CheckUpdatesBodyRequest(
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("version") val version: String,
    @SerializedName("google_services_support") val googleServicesSupport: Boolean? = true,
    @SerializedName("os_version1") val osVersion: String?,
)
