/*
 * One tag of a product (the genders it is open to), under "tags" in the search product model.
 */
package com.brilatro.otherFeatures.booking

import com.google.gson.annotations.SerializedName

data class TagItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
