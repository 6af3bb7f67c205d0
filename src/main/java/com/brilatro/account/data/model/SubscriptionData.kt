/*
 * Gson model of a user's subscription, read from snake_case JSON keys; every field is nullable
 * with a null default, so a missing key leaves null instead of failing the parse.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can change them after parsing.
 */
data class SubscriptionData(
    @SerializedName("valid_until") var validUntil: String? = null,
    @SerializedName("package") var packageName: String? = null,
    @SerializedName("visits_count") var visitsCount: Int? = null,
    @SerializedName("visits_per_day") var visitsPerDayCount: Int? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("package_image") var packageImage: String? = null,
    @SerializedName("booked_classes_count") var bookedClassesCount: Int? = null,
    @SerializedName("branches_count") var branchesCount: Int? = null,
)
