/*
 * Holds one branch's details as decoded from a JSON response by Gson. The @SerializedName keys tie
 * each snake_case JSON field to a Kotlin property, and nested shared models carry the provider,
 * city, genders, check-in options, work days, pictures and reviews.
 */
package com.brilatro.providerdetails.data.model

import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.preferences.data.model.CityModel
import com.google.gson.annotations.SerializedName

/**
 * Several properties do not match their keys: swift_check_in fills softCheckInInfo, custom_notes
 * fills customNote, distance_in_meters fills distance, and user_visits fills userVisitsCount, so
 * search by the annotation string when tracing a JSON field. Renaming a property leaves parsing
 * unchanged because the annotation fixes the key, but editing an annotation string changes which
 * JSON field is read. Nullable types mark the values this model accepts as absent or null, such as
 * the 3D view URL, pictures, work days, ratings and the visit quota fields.
 */
data class BranchDetailsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("three_d_view_url")
    val threeDViewUrl: String?,
    @SerializedName("pictures_count")
    val picturesCount: Int,
    @SerializedName("pictures")
    val pictures: List<ImageModel>?,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("is_open_now")
    val isOpenNow: Boolean,
    @SerializedName("has_classes")
    val hasClasses: Boolean,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("provider")
    val provider: ProviderInfo,
    @SerializedName("genders")
    val genders: List<Gender>,
    @SerializedName("work_days")
    val workdays: List<WorkDayModel>?,
    @SerializedName("can_access")
    val canAccess: Boolean,
    @SerializedName("mandatory_class_booking")
    val mandatoryClassBooking: Boolean,
    @SerializedName("smart_entry")
    val smartEntry: Boolean,
    @SerializedName("smart_entry_code_type")
    val smartEntryCodeType: String?,
    @SerializedName("check_in")
    val checkInInfo: CheckInModel,
    @SerializedName("swift_check_in")
    val softCheckInInfo: CheckInModel,
    @SerializedName("swift_check_in_enabled")
    val swiftCheckInEnabled: Boolean,
    @SerializedName("about")
    val about: String,
    @SerializedName("custom_notes")
    val customNote: CustomNoteModel,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: CityModel,
    @SerializedName("location")
    val location: Location,
    @SerializedName("distance_in_meters")
    val distance: Double?,
    @SerializedName("avg_rating")
    val avgRating: Double?,
    @SerializedName("ratings_count")
    val ratingsCount: Double?,
    @SerializedName("reviews_count")
    val reviewsCount: Double?,

    @SerializedName("reviews")
    val reviews: List<ReviewModel>?,


    @SerializedName("user_visits")
    val userVisitsCount: Int,

    @SerializedName("max_monthly_visits")
    val maxMonthlyVisits: Int?,
    @SerializedName("remaining_visits")
    val remainingVisits: Int?,
    @SerializedName("visits_valid_until")
    val visitsValidUntil: String?,
    @SerializedName("class_cancellation_policy")
    val classCancellationPolicy: String?,


    )
