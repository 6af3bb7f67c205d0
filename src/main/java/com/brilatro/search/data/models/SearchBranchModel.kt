/*
 * Holds one branch from a search response as Gson maps it: each property is bound to a snake_case
 * JSON key through SerializedName, and the nested provider, location, city, category, product,
 * class and gender objects reuse models from other features.
 */
package com.brilatro.search.data.models

import com.brilatro.core.data.models.Provider
import com.brilatro.home.data.model.Categories
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.preferences.domain.entity.City
import com.brilatro.providerdetails.data.model.BranchClassesResponse
import com.brilatro.providerdetails.data.model.Location
import com.brilatro.providerdetails.data.model.Service
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys read as null and callers must null-check each one.
 * The scalar fields default to null, but the four lists have no default, so Kotlin callers must
 * pass them, even if only as null; products and classes are val, while the rest can be reassigned.
 */
data class SearchBranchModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("avg_rating")
    var avgRating: Double? = null,
    @SerializedName("ratings_count")
    var ratingsCount: Int? = null,
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName("fixed_visit_credit")
    var fixedVisitCredit: Double? = null,
    @SerializedName("today_classes_count")
    var todayClassesCount: Int? = null,
    @SerializedName("services_count")
    var servicesCount: Int? = null,
    @SerializedName("smart_entry")
    var smartEntry: Boolean? = null,
    @SerializedName("can_access")
    var canAccess: Boolean? = null,
    @SerializedName("city")
    var city: City? = null,
    @SerializedName("user_visits")
    var userVisits: Int? = null,
    @SerializedName("max_monthly_visits")
    var maxMonthlyVisits: Int? = null,
    @SerializedName("remaining_visits")
    var remainingVisits: Int? = null,
    @SerializedName("provider")
    var provider: Provider? = null,
    @SerializedName("categories")
    var categories: List<Categories>?,
    @SerializedName("products")
    val products: List<Service>?,
    @SerializedName("classes")
    val classes: List<BranchClassesResponse>?,
    @SerializedName("genders")
    var genders: List<Gender>?
)
