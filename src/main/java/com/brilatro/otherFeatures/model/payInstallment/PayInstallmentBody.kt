/*
 * The body of an instalment payment: the saved card to pay with, or null.
 */
package com.brilatro.otherFeatures.model.payInstallment

import com.google.gson.annotations.SerializedName

data class PayInstallmentBody(
    @SerializedName("card_id") val cardId: Int?
)
