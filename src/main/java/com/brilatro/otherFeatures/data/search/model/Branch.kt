/*
 * Holds one branch record from the search data, parsed from JSON by Gson, with each property bound
 * to its JSON key through @SerializedName. The record carries contact details, location,
 * class-booking settings, media, ratings, visit counters, categories and tags. Nested data comes
 * in as other model types, such as CityModel, Provider, ThumbUrl, PictureItem, Categories and
 * Gender. Only id and service_provider_id are non-null without a default.
 */
package com.brilatro.otherFeatures.data.search.model

import com.brilatro.otherFeatures.booking.PictureItem
import com.brilatro.otherFeatures.data.home.model.ThumbUrl
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.otherFeatures.model.onepass.Provider
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property, so two
 * branches are equal only when every property matches. In Kotlin code, rating, rating_count,
 * max_monthly_visits, visits, remaining_visits and tags must always be passed, since they have no
 * defaults. Only the var properties can be changed after parsing. Several values stay in their raw
 * JSON form: isClosed and enforceWorkingHours are Int rather than Boolean, and distance, rating,
 * slotsPerClass and the durations are strings.
 */
data class Branch(
    @SerializedName("id")
    val id: Int,
    @SerializedName("service_provider_id")
    val service_provider_id: Int,

    @SerializedName("city_id")
    val city_id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("is_closed")
    var isClosed: Int? = null,
    @SerializedName("joining_date")
    var joiningDate: String? = null,

    @SerializedName("class_booking_enabled")
    var classBookingEnabled: Boolean? = null,
    @SerializedName("slots_per_class")
    var slotsPerClass: String? = null,
    @SerializedName("class_duration")
    var classDuration: String? = null,
    @SerializedName("class_break_duration")
    var classBreakDuration: String? = null,

    @SerializedName("city")
    val city: CityModel? = null,
    @SerializedName("provider")
    val provider: Provider? = null,
    @SerializedName("qr_url")
    val qr_url: String? = null,
    @SerializedName("thumb_filename")
    val thumb_filename: String? = null,
    @SerializedName("thumb_url")
    val thumb_url: ThumbUrl? = null,
    @SerializedName("three_d_view_id")
    val three_d_view_id: String? = null,
    @SerializedName("three_d_view_url")
    val three_d_view_url: String? = null,
    @SerializedName("approval_status_id")
    val approval_status_id: Int? = null,

    @SerializedName("branch_status")
    var branchStatus: String? = null,
    @SerializedName("enforce_working_hours")
    var enforceWorkingHours: Int? = null,
    @SerializedName("mindbody_location_id")
    var mindbodyLocationId: String? = null,
    @SerializedName("perfect_gym_club_id")
    var perfectGymClubId: String? = null,

    @SerializedName("distance")
    val distance: String? = null,

    @SerializedName("pictures")
    val pictures: ArrayList<PictureItem>? = null,

    @SerializedName("rating")
    val rating: String?,

    @SerializedName("rating_count")
    val rating_count: Int,

    @SerializedName("max_monthly_visits")
    val max_monthly_visits: Int?,
    @SerializedName("visits")
    val visits: Int?,
    @SerializedName("remaining_visits")
    val remaining_visits: Int?,

    @SerializedName("categories")
    val categories: ArrayList<Categories>? = null,
    @SerializedName("tags")
    var tags: List<Gender>?

    )
