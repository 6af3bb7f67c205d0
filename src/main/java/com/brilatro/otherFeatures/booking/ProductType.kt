/*
 * The type of a product (package, top-up...), nested under product_type in the product models.
 */
package com.brilatro.otherFeatures.booking

import com.google.gson.annotations.SerializedName

data class ProductType(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
