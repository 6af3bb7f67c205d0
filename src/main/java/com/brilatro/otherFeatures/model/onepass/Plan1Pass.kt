/*
 * Holds one plan record as Gson builds it from JSON, with each property bound to its JSON key
 * through @SerializedName rather than through the Kotlin name. Sub-objects are held in the nested
 * Provider, Tag, ThumbUrl, ProductType, S_P_Networks and DurationItem types, so one parse fills
 * the whole tree. As a data class, its equals, hashCode, copy and toString are generated from
 * every constructor property.
 */
package com.brilatro.otherFeatures.model.onepass

import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.booking.ProductType
import com.brilatro.otherFeatures.data.home.model.ThumbUrl
import com.brilatro.providerdetails.data.model.Tag
import com.google.gson.annotations.SerializedName

/**
 * Gson matches by the annotation key, so search_search_keywordswords still receives the
 * "search_keywords" value. Only s_p_networks, rating and durations are declared nullable, and
 * durations allows null at two levels: the list itself and each DurationItem in it. With Gson's
 * default reflective construction, a missing or null key can still leave a non-null-typed property
 * null at runtime. Fields such as is_active and corporate_only are Int, while is_free, favorite
 * and favorite2 are Boolean. The prices original_price, reduced_price and min_price are Double,
 * but old_price is String. The JSON value types must match each declaration, or parsing fails.
 */
data class Plan1Pass(
    @SerializedName("id") val id: Int,
    @SerializedName("service_provider_id") val service_provider_id: Int,
    @SerializedName("product_type_id") val product_type_id: Int,
    @SerializedName("product_type") val product_type: ProductType,
    @SerializedName("manual_package_providers") val manual_package_providers: Int,
    @SerializedName("is_global_package") val is_global_package: Int,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("promo_text") val promo_text: String,
    @SerializedName("promo_text2") val promo_text2: String,
    @SerializedName("gym_quality") val gym_quality: String,
    @SerializedName("search_keywords") val search_search_keywordswords: String,
    @SerializedName("from_date") val from_date: String,
    @SerializedName("to_date") val to_date: String,
    @SerializedName("can_check_in_until_to_date") val can_check_in_until_to_date: String,
    @SerializedName("listing_date") val listing_date: String,
    @SerializedName("original_price") val original_price: Double,
    @SerializedName("reduced_price") val reduced_price: Double,
    @SerializedName("old_price") val old_price: String,
    @SerializedName("min_price") val min_price: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("public_promo_code") val public_promo_code: String,
    @SerializedName("charity") val charity: Int,
    @SerializedName("is_free") val is_free: Boolean,
    @SerializedName("accept_cash") val accept_cash: Int,
    @SerializedName("certification") val certification: Int,
    @SerializedName("thumb_filename") val thumb_filename: String,
    @SerializedName("thumb_url") val thumb_url: ThumbUrl,
    @SerializedName("provider") val provider: Provider,
    @SerializedName("tags") val tags: List<Tag>,
    @SerializedName("top_providers") val top_providers: List<Provider>,
    @SerializedName("extra_service_providers") val extra_service_providers: List<Provider>,
    @SerializedName("corporate_only") val corporate_only: Int,
    @SerializedName("enforce_booked_city") val enforce_booked_city: Int,
    @SerializedName("enforce_booked_gender") val enforce_booked_gender: Int,
    @SerializedName("s_p_networks") val s_p_networks: List<S_P_Networks>?,
    @SerializedName("package_branch_count") val package_branch_count: Int,
    @SerializedName("package_branch_count_country") val package_branch_count_country: Int,
    @SerializedName("booked_message") val booked_message: String,
    @SerializedName("visibility_id") val visibility_id: Int,
    @SerializedName("created_at") val created_at: String,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("favorite") val favorite: Boolean,
    @SerializedName("favorite2") val favorite2: Boolean,
    @SerializedName("approval_status_id") val approval_status_id: Int,
    @SerializedName("promoted") val promoted: Int,
    @SerializedName("show_in_all_country") val show_in_all_country: Int,
    @SerializedName("cross_branch_check_ins") val cross_branch_check_ins: Int,
    @SerializedName("is_active") val is_active: Int,
    @SerializedName("url") val url: String,
    @SerializedName("rating") val rating: String?,
    @SerializedName("rating_count") val rating_count: Int,
    @SerializedName("app_key") val app_key: String,
    @SerializedName("app_sub_key") val app_sub_key: String,
    @SerializedName("group_level") val group_level: Int,
    @SerializedName("durations") val durations: ArrayList<DurationItem?>?,
    @SerializedName("coming_soon") val coming_soon: Int
)
