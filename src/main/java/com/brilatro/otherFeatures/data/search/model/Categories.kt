/*
 * Gson model of a category. Every field except coverUrl is nullable and defaults to null, so
 * Kotlin callers must always supply coverUrl.
 */
package com.brilatro.otherFeatures.data.search.model

import com.brilatro.providerdetails.data.model.CoverUrl
import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("en_name")
    val enName: String? = null,
    @SerializedName("ar_name")
    val arName: String? = null,
    @SerializedName("category_type_id")
    val categoryTypeId: Int? = null,
    @SerializedName("sort_order")
    val sortOrder: Int? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("cover_filename")
    var coverFilename: String? = null,
    @SerializedName("cover_url")
    var coverUrl: CoverUrl
)
