/*
 * One amenity of a branch (shower, lockers...), and whether it costs extra.
 */
package com.brilatro.otherFeatures.data.booking.models

import com.google.gson.annotations.SerializedName

data class Amenities(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("is_paid") val isPaid: Boolean?
)
