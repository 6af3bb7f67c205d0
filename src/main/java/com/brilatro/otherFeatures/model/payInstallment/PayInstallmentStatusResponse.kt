/*
 * The status of a paid instalment; name is the status text shown to the user.
 */
package com.brilatro.otherFeatures.model.payInstallment

import com.google.gson.annotations.SerializedName

data class PayInstallmentStatusResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
