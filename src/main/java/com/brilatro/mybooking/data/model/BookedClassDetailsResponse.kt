/*
 * Gson-mapped details of one booked class: its id, name, description, staff, credit cost, type and
 * status, and its start and end times. It also carries check-in flags and a cancellation policy
 * text, plus nested cancellation, branch and service option objects, so one response fills a whole
 * booking detail.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.providerdetails.data.model.ServiceOption
import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to the SerializedName strings, so renaming a Kotlin property leaves
 * parsing unchanged while editing a key string changes it; both times stay raw strings, with no
 * date parsing here.
 */
data class BookedClassDetailsResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("staff_name")
        val staffName: String?,
        @SerializedName("credit_amount")
        val creditsAmount: Double?,
        @SerializedName("type")
        val bookType: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("status_key")
        val statusKey: String,
        @SerializedName("starts_at")
        var startsAt: String,
        @SerializedName("ends_at")
        var endsAt: String?,
        @SerializedName("already_checked_in")
        var alreadyCheckedIn: Boolean,
        @SerializedName("can_check_in")
        var canCheckIn: Boolean,
        @SerializedName("can_check_after_two_hours")
        var canCheckAfterTwoHours: Boolean,
        @SerializedName("cancellation")
        val cancellation: BookedClassCancellation,
        @SerializedName("branch")
        var branch: BookingClassBranch,
        @SerializedName("service_option")
        val serviceOption: ServiceOption?,
        @SerializedName("class_cancellation_policy")
        val classCancellationPolicy: String?
)
