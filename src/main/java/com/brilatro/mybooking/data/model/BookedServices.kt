/*
 * Holds one booked service as Gson reads it from a JSON object, with each property bound to its
 * snake_case key through @SerializedName. Dates, times and statuses stay as the raw strings from
 * the payload, and nested objects map to Duration and Branch.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.otherFeatures.data.search.model.Branch
import com.google.gson.annotations.SerializedName

/**
 * Nullable properties with a null default are optional keys. Every property is a var, so callers
 * can change a parsed instance in place.
 */
data class BookedServices(
    @SerializedName("id")
    var id: Int,
    @SerializedName("booking_id")
    var bookingId: Int? = null,
    @SerializedName("booked_for_date")
    var bookedForDate: String,
    @SerializedName("valid_until")
    var validUntil: String,
    @SerializedName("expires_at")
    var expiresAt: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("status_key")
    var statusKey: String,
    @SerializedName("can_check_in_until")
    var canCheckInUntil: String? = null,
    @SerializedName("max_entries")
    var maxEntries: Int? = null,
    @SerializedName("used_entries")
    var usedEntries: Int? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("product_type_id")
    var productTypeId: Int? = null,
    @SerializedName("checked_in_at")
    var checkedInAt: String? = null,
    @SerializedName("automatic_resume_date")
    var automaticResumeDate: String? = null,
    @SerializedName("duration")
    var duration: Duration,
    @SerializedName("branch")
    var branch: Branch
)
