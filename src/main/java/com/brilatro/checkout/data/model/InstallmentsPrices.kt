/*
 * Gson model for installment prices, which toCalculation copies into an InstallmentSummary.
 */
package com.brilatro.checkout.data.model

import com.google.gson.annotations.SerializedName

data class InstallmentsPrices(
    @SerializedName("final_amount") val finalAmount: Double,
    @SerializedName("vat_amount") val vatAmount: Double
)
