/*
 * Holds one duration option as Gson maps it from JSON. Each property is bound to its snake_case
 * key by @SerializedName, and the duration_type key maps to a nested Duration_type object.
 */
package com.brilatro.otherFeatures.data.home.model

import com.brilatro.otherFeatures.booking.Duration_type
import com.google.gson.annotations.SerializedName

/**
 * The property types follow the JSON as declared. Price is a Double, but price_with_vat and
 * can_pause are Ints, and the pause limits are Strings. Only old_price is declared nullable.
 */
data class Durations(@SerializedName("id")
                     val id : Int,
                     @SerializedName("title")
                     val title : String,
                     @SerializedName("duration_type_id")
                     val duration_type_id : Int,
                     @SerializedName("duration")
                     val duration : Int,
                     @SerializedName("max_entries")
                     val max_entries : Int,
                     @SerializedName("price")
                     val price : Double,
                     @SerializedName("price_with_vat")
                     val price_with_vat : Int,
                     @SerializedName("old_price")
                     val old_price : String?,
                     @SerializedName("promo_text")
                     val promo_text : String,
                     @SerializedName("can_pause")
                     val can_pause : Int,
                     @SerializedName("max_pause_days")
                     val max_pause_days : String,
                     @SerializedName("max_pause_times")
                     val max_pause_times : String,
                     @SerializedName("duration_type")
                     val duration_type : Duration_type,
                     @SerializedName("currency")
                     val currency : String)
