/*
 * One branch on the Explore map: its id, its provider's logo and its location, whose coordinates
 * are [longitude, latitude].
 */
package com.brilatro.otherFeatures.model.onepass

import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

data class Explore(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("location") val location: Location?
)
