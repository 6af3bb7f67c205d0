/*
 * Holds one wallet history entry as parsed by Gson from the wallet response's data array.
 */
package com.brilatro.otherFeatures.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so absent keys become null; a missing id is left at 0.
 */
data class WalletHistoryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("reason_id") val reason_id: Int?,
    @SerializedName("reason_name") val reason_name: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("coupon_code") val coupon_code: String?,
    @SerializedName("product_name") val product_name: String?,
    @SerializedName("expire_on") val expire_on: String?,
    @SerializedName("is_expired") val is_expired: Int?,
    @SerializedName("wallet_transaction_id") val wallet_transaction_id: String?,
    @SerializedName("remaining_amount") val remaining_amount: Int?,
    @SerializedName("created_at") val created_at: String?
)
