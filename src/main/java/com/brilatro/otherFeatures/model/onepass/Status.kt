/*
 * Gson maps a response that carries only one status string.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("status") val status: String
)
