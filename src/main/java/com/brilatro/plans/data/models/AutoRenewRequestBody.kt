/*
 * Gson serializes this to JSON under the keys enabled and package_id, carrying an auto-renew flag
 * for one package.
 */
package com.brilatro.plans.data.models

import com.google.gson.annotations.SerializedName

data class AutoRenewRequestBody(
    @SerializedName("enabled")
    val isAutoRenew: Boolean,
    @SerializedName("package_id")
    val packageId: Int
)
