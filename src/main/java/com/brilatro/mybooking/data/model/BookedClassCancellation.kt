/*
 * Gson-mapped holder for a booking's cancellation details: whether cancelling is allowed, the
 * penalty as a percentage and in credits, the credits left after it, and an error key with a title
 * and message.
 */
package com.brilatro.mybooking.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a parsed instance can be changed in place.
 */
data class BookedClassCancellation(
    @SerializedName("can_cancel")
    var canCancel: Boolean,
    @SerializedName("cancellation_penalty_percentage")
    var penaltyPercentage: Double?,
    @SerializedName("credit_amount_after_penalty")
    var creditsAmountAfterPenalty: Double?,
    @SerializedName("penalty_credit_amount")
    var penaltyCreditsAmount: Double?,
    @SerializedName("error_key")
    var errorKey: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("message")
    var message: String?
)
