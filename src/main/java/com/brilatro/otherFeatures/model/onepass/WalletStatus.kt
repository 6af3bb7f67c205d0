/*
 * Gson maps a response that carries only an integer wallet transaction id.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class WalletStatus(
    @SerializedName("wallet_transaction_id")
    val wallet_transaction_id: Int
)
