/*
 * Holds one branch of a service provider as parsed from JSON by Gson, with each property bound to
 * its wire key through @SerializedName. The data spans identity, location and city, opening state
 * and workdays, class booking settings, images, amenities, tags and categories, visit limits and
 * counts, rating, and the current user's booked slot. Nested objects and lists reuse models from
 * the booking, search, preferences and provider-details packages. Nearly every property is a
 * nullable var, so code that reads the object must handle absent values.
 */
package com.brilatro.otherFeatures.data.home.model

import com.brilatro.otherFeatures.data.booking.models.Amenities
import com.brilatro.otherFeatures.data.booking.models.BookedSlot
import com.brilatro.otherFeatures.data.booking.models.Workdays
import com.brilatro.otherFeatures.data.search.model.Categories
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Location
import com.brilatro.providerdetails.data.model.Tag
import com.google.gson.annotations.SerializedName

/**
 * Property types follow the JSON as sent, so values such as slotsPerClass, classDuration, rating
 * and maxMonthlyVisits are strings that callers must parse before doing arithmetic, while isClosed
 * and enforceWorkingHours are Ints, unlike the Boolean classBookingEnabled. When an instance is
 * built from Kotlin, location, provider, exteriorUrl and tags have no default and must be passed,
 * and lists default to empty. As a data class, equality and hashCode cover every property,
 * including the nested lists.
 */
data class BranchesList(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("service_provider_id") var serviceProviderId: Int? = null,
    @SerializedName("city_id") var cityId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("telephone") var telephone: String? = null,
    @SerializedName("location") var location: Location?,
    @SerializedName("is_closed") var isClosed: Int? = null,
    @SerializedName("joining_date") var joiningDate: String? = null,
    @SerializedName("class_booking_enabled") var classBookingEnabled: Boolean? = null,
    @SerializedName("slots_per_class") var slotsPerClass: String? = null,
    @SerializedName("class_duration") var classDuration: String? = null,
    @SerializedName("class_break_duration") var classBreakDuration: String? = null,
    @SerializedName("city") var city: CityModel? = null,
    @SerializedName("provider") var provider: Provider,
    @SerializedName("qr_url") var qrUrl: String? = null,
    @SerializedName("thumb_filename") var thumbFilename: String? = null,
    @SerializedName("thumb_url") var thumbUrl: ThumbUrl? = null,
    @SerializedName("exterior_filename") var exteriorFilename: String? = null,
    @SerializedName("exterior_url") var exteriorUrl: ExteriorUrl,
    @SerializedName("amenities") var amenities: ArrayList<Amenities> = arrayListOf(),
    @SerializedName("tags") val tags: List<Tag>,
    @SerializedName("pictures") var pictures: ArrayList<Pictures> = arrayListOf(),
    @SerializedName("workdays") var workdays: ArrayList<Workdays> = arrayListOf(),
    @SerializedName("branch_status") var branchStatus: String? = null,
    @SerializedName("enforce_working_hours") var enforceWorkingHours: Int? = null,
    @SerializedName("three_d_view_id") var threeDViewId: String? = null,
    @SerializedName("three_d_view_url") var threeDViewUrl: String? = null,
    @SerializedName("approval_status_id") var approvalStatusId: Int? = null,
    @SerializedName("max_monthly_visits") var maxMonthlyVisits: String? = null,
    @SerializedName("visits") var visits: Int? = null,
    @SerializedName("remaining_visits") var remainingVisits: Int? = null,
    @SerializedName("rating") var rating: String? = null,
    @SerializedName("rating_count") var ratingCount: Int? = null,
    @SerializedName("mindbody_location_id") var mindbodyLocationId: String? = null,
    @SerializedName("perfect_gym_club_id") var perfectGymClubId: String? = null,
    @SerializedName("max_visits") var maxVisits: ArrayList<String> = arrayListOf(),
    @SerializedName("categories") var categories: ArrayList<Categories> = arrayListOf(),
    @SerializedName("booked_slot") var bookedSlot: BookedSlot? = null

    )
