/*
 * Holds one branch as Gson reads it from JSON, with each property bound to its snake_case key
 * through @SerializedName. Most fields are nullable and default to null. The categories and
 * pictures lists default to empty lists instead.
 */
package com.brilatro.providerdetails.data.model

import com.brilatro.home.data.model.Categories
import com.google.gson.annotations.SerializedName

/**
 * location has no default, so code that builds a Branches must always pass it, even if only null.
 * distanceInMeters is held as a String, not a number.
 */
data class Branches(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("avg_rating")
        var avgRating: Double? = null,

        @SerializedName("ratings_count")
        var ratingsCount: Int? = null,

        @SerializedName("location")
        var location: Location?,

        @SerializedName("fixed_visit_credit")
        var fixedVisitCredit: Int? = null,

        @SerializedName("today_classes_count")
        var todayClassesCount: Int? = null,

        @SerializedName("distance_in_meters")
        var distanceInMeters: String? = null,

        @SerializedName("smart_entry")
        var smartEntry: Boolean? = null,

        @SerializedName("can_access")
        var canAccess: Boolean? = null,

        @SerializedName("is_open_now")
        var isOpenNow: Boolean? = null,

        @SerializedName("reviews_count")
        var reviewsCount: Int? = null,

        @SerializedName("categories")
        var categories: ArrayList<Categories> = arrayListOf(),

        @SerializedName("pictures")
        var pictures: ArrayList<ImageModel> = arrayListOf()
)
