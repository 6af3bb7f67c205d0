/*
 * Gson model of a category with its numeric id, optional name and image.
 */
package com.brilatro.otherFeatures.view.providers

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
)
