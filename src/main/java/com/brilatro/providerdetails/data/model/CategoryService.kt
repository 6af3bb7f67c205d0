/*
 * Maps a category together with its list of services from JSON.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * services is nullable, so callers must allow for null and not only for an empty list.
 */
data class CategoryService(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("image_background_color")
    val imageBgColor: String?,
    @SerializedName("services")
    val services: List<Service>?
)
