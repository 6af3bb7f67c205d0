/*
 * Gson fills one JSON record into this holder, mapping device_type onto deviceType; every field is
 * nullable, so any missing key stays null.
 */
package com.brilatro.otherFeatures.data.splashScreen

import com.google.gson.annotations.SerializedName

data class UpdateVersionsResponse (
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("device_type")
        var deviceType: String? = null,
        @SerializedName("version")
        var version: String? = null

)
