/*
 * Gson model for one category entry from the API, with each property bound to its JSON key through
 * SerializedName.
 */
package com.brilatro.otherFeatures.data.home.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON leaves these non-null properties
 * null at runtime.
 */
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("product_category_type_id") val parent_category_id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("icon_filename") val icon_filename: String,
    @SerializedName("icon_url") val icon_url: ThumbUrl,
    @SerializedName("display_on_main_page") val display_on_main_page: Int,
    @SerializedName("main_page_display_name") val main_page_display_name: String,
    @SerializedName("main_page_display_order") val main_page_display_order: Int,
    @SerializedName("dynamic_list_id") val dynamic_list_id: Int,
    @SerializedName("sort_order") val sort_order: Int,
    @SerializedName("is_active") val is_active: Int,
    @SerializedName("products") val products: List<Product>,
    )
