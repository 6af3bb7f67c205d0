/*
 * Wraps the wallet history list, which may be null, together with its summary.
 */
package com.brilatro.otherFeatures.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletResponse(
    @SerializedName("data") val data: ArrayList<WalletHistoryItem>?,
    @SerializedName("summary") val summary: WalletSummary
)
