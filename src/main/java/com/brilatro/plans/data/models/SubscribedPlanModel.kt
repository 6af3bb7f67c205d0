/*
 * Describes a user's subscription on a plan, parsed by Gson. Its dates stay raw strings and are
 * not parsed here.
 */
package com.brilatro.plans.data.models

import com.google.gson.annotations.SerializedName

data class SubscribedPlanModel(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("valid_until") val validUntil: String,
    @SerializedName("grace_period_end_date") val gracePeriodEndDate: String,
    @SerializedName("auto_renew") val isAutoRenew: Boolean,

)
