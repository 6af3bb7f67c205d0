/*
 * Holds a category record that Gson reads from JSON, including its cover file name and a nested
 * CoverUrl object.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * The id, the category type id and the sort order are all read as Double.
 */
data class OldCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("category_type_id")
    val categoryTypeId: Double,
    @SerializedName("cover_filename")
    val coverFilename: String,
    @SerializedName("cover_url")
    val coverUrl: CoverUrl,
    @SerializedName("id")
    val id: Double,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("sort_order")
    val sortOrder: Double
)
