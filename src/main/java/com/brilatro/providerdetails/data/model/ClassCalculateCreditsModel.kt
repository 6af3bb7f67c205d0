/*
 * Maps a JSON reply on whether a class can be booked, with nullable credit amounts and nullable
 * error key, title and message fields.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ClassCalculateCreditsModel (
    @SerializedName("can_book") val canBook: Boolean,
    @SerializedName("error_key") val errorKey: String?,
    @SerializedName("title") val errorTitle: String?,
    @SerializedName("message") val errorMessage: String?,
    @SerializedName("credit_amount") val creditsAmount: Double?,
    @SerializedName("remaining_credits") val remainingCreditsAmount: Double?,
    @SerializedName("user_credits") val userCredits: Double?
)
