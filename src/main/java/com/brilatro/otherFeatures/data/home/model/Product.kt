/*
 * Holds one product record as read from JSON: each constructor parameter is bound by Gson to the
 * key in its @SerializedName, so the Kotlin property name need not match the key. The record nests
 * other models: ProductType, ThumbUrl, Provider, Tag, Durations, S_P_Networks, CityModel and
 * PictureItem. Several yes/no-style values arrive as Int flags (is_global_package, accept_cash,
 * certification, promoted, show_in_all_country), while is_free is a real Boolean. Prices are
 * Doubles and dates are kept as raw strings, so any parsing or formatting happens wherever the
 * record is consumed.
 */
package com.brilatro.otherFeatures.data.home.model

import com.brilatro.otherFeatures.booking.PictureItem
import com.brilatro.otherFeatures.booking.ProductType
import com.brilatro.otherFeatures.model.onepass.S_P_Networks
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Tag
import com.google.gson.annotations.SerializedName

data class Product(

    @SerializedName("id")
    val id: Int,
    @SerializedName("service_provider_id")
    val service_provider_id: Int,
    @SerializedName("product_type_id")
    val product_type_id: Int,
    @SerializedName("product_type")
    val product_type: ProductType,
    @SerializedName("is_global_package")
    val is_global_package: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("promo_text")
    val promo_text: String,
    @SerializedName("search_keywords")
    val search_en_search_keywordswords: String,
    @SerializedName("from_date")
    val from_date: String,
    @SerializedName("to_date")
    val to_date: String,
    @SerializedName("can_check_in_until_to_date")
    val can_check_in_until_to_date: String,
    @SerializedName("listing_date")
    val listing_date: String,
    @SerializedName("original_price")
    val original_price: Double,
    @SerializedName("reduced_price")
    val reduced_price: Double,
    @SerializedName("old_price")
    val old_price: Double,
    @SerializedName("min_price")
    val min_price: Double,
    @SerializedName("vat")
    val vat: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("public_promo_code")
    val public_promo_code: String,
    @SerializedName("charity")
    val charity: Int,
    @SerializedName("is_free")
    val is_free: Boolean,
    @SerializedName("accept_cash")
    val accept_cash: Int,
    @SerializedName("certification")
    val certification: Int,
    @SerializedName("thumb_filename")
    val thumb_filename: String,
    @SerializedName("thumb_url")
    val thumb_url: ThumbUrl,
    @SerializedName("booked_message")
    val booked_message: String,
    @SerializedName("visibility_id")
    val visibility_id: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("favorite2")
    val favorite: Boolean?,
    @SerializedName("approval_status_id")
    val approval_status_id: Int,
    @SerializedName("promoted")
    val promoted: Int,
    @SerializedName("show_in_all_country")
    val show_in_all_country: Int,
    @SerializedName("cross_branch_check_ins")
    val cross_branch_check_ins: Int,
    @SerializedName("is_active")
    val is_active: Int?,
    @SerializedName("url")
    val url: String,
    @SerializedName("provider")
    val provider: Provider,
    @SerializedName("tags")
    val tags: List<Tag>,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_count")
    val rating_count: Int,
    @SerializedName("durations")
    val durations: List<Durations>,
    @SerializedName("s_p_networks")
    val s_p_networks: ArrayList<S_P_Networks>?,
    @SerializedName("package_branch_count")
    val package_branch_count: Int,
    @SerializedName("package_available_cities")
    val package_available_cities: ArrayList<CityModel>?,
    @SerializedName("app_key")
    val app_key: String?,
    @SerializedName("app_sub_key")
    val app_sub_key: String?,

    @SerializedName("pictures")
    val pictures: ArrayList<PictureItem>? = null

)
