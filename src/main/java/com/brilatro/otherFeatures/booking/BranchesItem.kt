/*
 * Gson fills this class from one branch JSON object. Each property is bound to its snake_case key
 * by @field:SerializedName, so renaming a Kotlin property keeps the mapping, but changing an
 * annotation string breaks it.
 */
package com.brilatro.otherFeatures.booking

import com.brilatro.otherFeatures.data.booking.models.Workdays
import com.brilatro.otherFeatures.data.home.model.ThumbUrl
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin generates a no-argument constructor that Gson can
 * use; keys missing from the payload stay null. Nested objects and lists are parsed into their own
 * model types, and distance arrives as text, so callers must check for null and parse it
 * themselves.
 */
data class BranchesItem(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("service_provider_id")
    val service_provider_id: Int? = null,

    @field:SerializedName("city_id")
    val city_id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("telephone")
    val telephone: String? = null,

    @field:SerializedName("location")
    val location: Location? = null,

    @field:SerializedName("city")
    val city: CityModel? = null,

    @field:SerializedName("pictures")
    val pictures: List<PictureItem>? = null,

    @field:SerializedName("workdays")
    val workdays: List<Workdays>? = null,

    @field:SerializedName("qr_url")
    val qr_url: String? = null,

    @field:SerializedName("thumb_filename")
    val thumb_filename: String? = null,

    @field:SerializedName("thumb_url")
    val thumb_url: ThumbUrl? = null,

    @field:SerializedName("three_d_view_id")
    val three_d_view_id: String? = null,

    @field:SerializedName("three_d_view_url")
    val three_d_view_url: String? = null,

    @field:SerializedName("approval_status_id")
    val approval_status_id: Int? = null,

    @field:SerializedName("distance")
    val distance: String? = null
)
