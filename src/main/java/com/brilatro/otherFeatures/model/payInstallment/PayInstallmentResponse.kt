/*
 * The answer of an instalment payment; status "paid" means the phase is paid.
 */
package com.brilatro.otherFeatures.model.payInstallment

import com.google.gson.annotations.SerializedName

data class PayInstallmentResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("status") val status: String?
)
