/*
 * Carries the outcome of a switch-to-credits check as read by Gson: whether the switch is allowed,
 * the remaining days and their price, the converted and bonus credits with their total, and an
 * optional validity date and plan.
 */
package com.brilatro.planSwithing.data.models

import com.brilatro.plans.data.models.PlanModel
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, so the annotation decides which key is read;
 * with no default values Gson skips the constructor, so a missing key leaves numbers at zero and
 * canSwitch false.
 */
data class SwitchToCreditsModel(@SerializedName("can_switch") val canSwitch: Boolean,
                                @SerializedName("remaining_days") val remainingDays: Int,
                                @SerializedName("remaining_days_price") val remainingDaysPrice: Double,
                                @SerializedName("converted_credits") val convertedCredits: Double,
                                @SerializedName("bonus_credits") val bonusCredits: Double,
                                @SerializedName("credit_bonus_percentage") val bonusCreditsPercentage: Int?,
                                @SerializedName("total_credits") val totalCreditsAfterSwitch: Double,
                                @SerializedName("valid_until") val validUntilDate: String?,
                                @SerializedName("package") val planModel: PlanModel?)
