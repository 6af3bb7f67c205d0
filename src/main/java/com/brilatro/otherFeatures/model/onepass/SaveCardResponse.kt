/*
 * Gson maps the reply to saving a card: the status, checkout id, card id and redirect, each
 * declared as a non-null string.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class SaveCardResponse(
    @SerializedName("status") val status: String,
    @SerializedName("checkout_id") val checkout_id: String,
    @SerializedName("card_id") val card_id: String,
    @SerializedName("redirect") val redirect: String,
)
