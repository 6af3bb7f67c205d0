/*
 * Describes one priced session line read from JSON by Gson, which matches each property to the key
 * in its @SerializedName annotation. Quantity and the promo code amount arrive as strings, while
 * the prices, VAT and discount figures are doubles.
 */
package com.brilatro.otherFeatures.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so the Kotlin default of null only applies when the
 * object is built in code. The Any? fields take whatever JSON type arrives, such as a Double for a
 * number or a String for text.
 */
data class Session(

    @field:SerializedName("ix")
    val ix: Double,

    @field:SerializedName("session_id")
    val sessionId: String,

    @field:SerializedName("quantity")
    val quantity: String,

    @field:SerializedName("unit_price_without_vat")
    val unitPriceWithoutVat: Double,

    @field:SerializedName("total_price_without_vat")
    val totalPriceWithoutVat: Double,

    @field:SerializedName("vat_percent")
    val vatPercent: Double,

    @field:SerializedName("vat_amount")
    val vatAmount: Double,

    @field:SerializedName("unit_price_with_vat")
    val unitPriceWithVat: Double,

    @field:SerializedName("total_price_with_vat")
    val totalPriceWithVat: Double,

    @field:SerializedName("total_discount")
    val totalDiscount: Double,

    @field:SerializedName("total_discounted_price")
    val totalDiscountedPrice: Double,

    @field:SerializedName("promo_code")
    val promoCode: String? = null,

    @field:SerializedName("promo_code_amount")
    val promoCodeAmount: String,

    @field:SerializedName("promo_code_type_id")
    val promo_code_type_id: String? = null,

    @field:SerializedName("promo_code_id")
    val promoCodeId: Any? = null,

    @field:SerializedName("promo_code_discount_percent")
    val promoCodeDiscountPercent: Any? = null
)
