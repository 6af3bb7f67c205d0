/*
 * Holds the wallet total, which arrives as a nullable string.
 */
package com.brilatro.otherFeatures.model

import com.google.gson.annotations.SerializedName

data class WalletSummary(
    @SerializedName("wallet_amount") val wallet_amount: String?
)
