/*
 * Maps one category from JSON. id and name are non-null.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * The image URL, background colour and class type may each be null.
 */
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("image_background_color")
    val imageBgColor: String?,
    @SerializedName("class_type")
    val classType: String?
)
