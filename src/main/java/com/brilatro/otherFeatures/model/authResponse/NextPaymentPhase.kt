/*
 * The instalment of a campaign that is due next. sortOrder is one-based: 2 is the second phase of
 * Campaigns.paymentPhases.
 */
package com.brilatro.otherFeatures.model.authResponse

import com.google.gson.annotations.SerializedName

data class NextPaymentPhase(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null
)
