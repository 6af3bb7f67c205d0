/*
 * An update check reply, holding an UpdatesInfo under info and a string under key.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class CheckUpdatesResponse(
    @SerializedName("info") val updatesInfo: UpdatesInfo,
    @SerializedName("key") val updateTypeKey: String,
)
