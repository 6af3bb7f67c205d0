/*
 * Gson-mapped check-in options: whether check-in is allowed and why not, user messages, class
 * length in minutes, credit pricing, branch details, and any booked gym access or service classes.
 */
package com.brilatro.checkin.data.model

import com.brilatro.mybooking.data.model.BookedClassModel
import com.google.gson.annotations.SerializedName

/**
 * Its first five fields use the same JSON keys as CheckInErrorData. Only the two booked lists are
 * typed nullable, so callers must handle null for them.
 */
data class CheckInOptionsResponse(
    // Can User (Client) check in?! And if not, what are the reasons
    @SerializedName("can_check_in")
    val canCheckIn: Boolean,
    @SerializedName("check_in_error_key")
    val checkInErrorKey: String,
    @SerializedName("check_in_title")
    val checkInTitle: String,
    @SerializedName("check_in_message")
    val checkInMessage: String,
    @SerializedName("image")
    val image: String,
    // User (client) messages
    @SerializedName("messages")
    val messages: SectionMessages,
    // Class duration in minutes
    @SerializedName("session_duration_in_minutes")
    val classDurationInMinutes: Long,
    // User's (client's) credits / points balances
    @SerializedName("pricing")
    val pricing: CheckInPricing,
    // Branch information
    @SerializedName("branch")
    val branchInfo: OptionBranchInfo,
    // User's (client's) booked gym accesses
    @SerializedName("booked_gym_access_classes")
    val bookedGymAccess: List<BookedClassModel>?,
    // User's (client's) booked gym services
    @SerializedName("booked_services")
    val bookedServices: List<BookedClassModel>?,
)
