/*
 * Holds one product parsed from JSON by Gson, with each property bound to the key in its
 * @SerializedName annotation rather than to its own name. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor. Gson can then build the object with
 * keys absent from the JSON left at null or zero. Nested objects and lists reuse booking and home
 * model types. The class adds no logic beyond the equals, hashCode, copy and toString that a data
 * class provides.
 */
package com.brilatro.otherFeatures.data.search.model

import com.brilatro.otherFeatures.booking.BranchesItem
import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.booking.Payment_methods
import com.brilatro.otherFeatures.booking.PictureItem
import com.brilatro.otherFeatures.booking.ProductType
import com.brilatro.otherFeatures.booking.TagItem
import com.brilatro.otherFeatures.booking.model.PackageProvider
import com.brilatro.otherFeatures.data.booking.models.Amenities
import com.brilatro.otherFeatures.data.home.model.Provider
import com.brilatro.otherFeatures.data.home.model.ThumbUrl
import com.google.gson.annotations.SerializedName

/**
 * Prices such as originalPrice, reducedPrice, old_price and minPrice are kept as strings, so
 * callers must parse them before doing arithmetic. A missing key for a non-null Int such as
 * charity, vat or acceptCash reads as 0, the same as an explicit 0. The nullable Int and Boolean
 * fields such as rating_count and is_free stay null, so absence can be told apart there. The
 * favorite property is read from the key favorite2, so renaming the property alone leaves the JSON
 * mapping unchanged. Gson fills the val fields through reflection just like the var ones.
 */
data class Product(

    @SerializedName("original_price")
    var originalPrice: String? = null,

    @SerializedName("thumb_url")
    var thumbUrl: ThumbUrl? = null,

    @SerializedName("reduced_price")
    var reducedPrice: String? = null,

    @SerializedName("old_price")
    val old_price: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("product_category_id")
    var productCategoryId: Int = 0,

    @SerializedName("thumb_filename")
    var thumbFilename: String? = null,

    @SerializedName("to_date")
    var toDate: String? = null,

    @SerializedName("booked_message")
    var bookedMessage: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("charity")
    var charity: Int = 0,

    @SerializedName("provider")
    var provider: Provider? = null,

    @SerializedName("approval_status_id")
    var approvalStatusId: Int = 0,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("durations")
    var durations: ArrayList<DurationItem>? = null,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("from_date")
    var fromDate: String? = null,

    @SerializedName("vat")
    var vat: Int = 0,

    @SerializedName("product_type_id")
    var productTypeId: Int = 0,

    @SerializedName("branches")
    var branches: ArrayList<BranchesItem>? = null,

    @SerializedName("certification")
    var certification: Int = 0,

    @SerializedName("tags")
    var tags: ArrayList<TagItem>? = null,

    @SerializedName("product_type")
    var productType: ProductType? = null,

    @SerializedName("service_provider_id")
    var serviceProviderId: Int = 0,

    @SerializedName("min_price")
    var minPrice: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("accept_cash")
    var acceptCash: Int = 0,

    @SerializedName("visibility_id")
    var visibilityId: Int = 0,

    @SerializedName("listing_date")
    var listingDate: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("payment_methods")
    var payment_methods: ArrayList<Payment_methods>? = null,

    @SerializedName("pictures")
    val pictures: ArrayList<PictureItem>? = null,

    @SerializedName("amenities")
    val amenities: List<Amenities>? = null,

    @SerializedName("is_global_package")
    val is_global_package: Int? = null,

    @SerializedName("package_providers")
    val package_providers: ArrayList<PackageProvider>? = null,

    @SerializedName("rating")
    val rating: String? = null,
    @SerializedName("rating_count")
    val rating_count: Int? = null,

    @SerializedName("favorite2")
    val favorite: Boolean? = null,

    @SerializedName("can_check_in_until_to_date")
    val can_check_in_until_to_date: String? = null,
    @SerializedName("public_promo_code")
    val public_promo_code: String? = null,
    @SerializedName("is_free")
    val is_free: Boolean? = null,

    )
