/*
 * Describes one branch as parsed from JSON by Gson, with @SerializedName mapping snake_case keys
 * to camelCase properties. Every scalar and nested object is a nullable var that defaults to null,
 * while genders and categories default to empty lists, so a key missing from the payload keeps its
 * default.
 */
package com.brilatro.home.data.model

import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-arg constructor, which Gson can
 * call before it fills the fields; var properties let callers change a parsed branch in place.
 */
data class BranchResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("avg_rating") var avgRating: Double? = null,
    @SerializedName("ratings_count") var ratingsCount: Int? = null,
    @SerializedName("reviews_count") var reviewsCount: Double? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("fixed_visit_credit") var fixedVisitCredit: Double? = null,
    @SerializedName("today_classes_count") var todayClassesCount: Int? = null,
    @SerializedName("services_count") var servicesCount: Int? = null,
    @SerializedName("distance_in_meters") var distanceInMeters: String? = null,
    @SerializedName("smart_entry") var smartEntry: Boolean? = null,
    @SerializedName("can_access") var canAccess: Boolean? = null,
    @SerializedName("city") var city: CityModel? = null,
    @SerializedName("user_visits") var userVisits: Int? = null,
    @SerializedName("max_monthly_visits") var maxMonthlyVisits: Int? = null,
    @SerializedName("remaining_visits") var remainingVisits: Int? = null,
    @SerializedName("provider") var provider: ProviderInfo? = null,
    @SerializedName("genders") var genders: List<Gender> = ArrayList(),
    @SerializedName("categories") var categories: List<Categories> = ArrayList(),
)
