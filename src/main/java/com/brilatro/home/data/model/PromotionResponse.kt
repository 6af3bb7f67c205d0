/*
 * Describes one promotion: a title, an image and a link. The promotableType and promotableId pair
 * identifies the promoted item.
 */
package com.brilatro.home.data.model

import com.brilatro.providerdetails.data.model.Category
import com.google.gson.annotations.SerializedName

/**
 * Only category has no default, so Kotlin callers must pass it explicitly.
 */
data class PromotionResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("promotable_type")
    var promotableType: String? = null,
    @SerializedName("promotable_id")
    var promotableId: Int? = null,
    @SerializedName("category")
    var category: Category?

    )
