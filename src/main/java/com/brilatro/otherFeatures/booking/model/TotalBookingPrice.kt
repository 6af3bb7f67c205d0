/*
 * Holds a booking price breakdown that Gson fills from JSON, with each property bound to the key
 * in its SerializedName annotation. All fields are mutable vars, so callers can change them after
 * parsing.
 */
package com.brilatro.otherFeatures.booking.model

import com.brilatro.otherFeatures.model.Session
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so building this directly needs all eleven
 * values.
 */
data class TotalBookingPrice(

    @SerializedName("sessions")
    var sessions: ArrayList<Session>,

    @SerializedName("amount_without_vat")
    var amountWithoutVat: Double,

    @SerializedName("vat_percent")
    var vatPercent: Double,

    @SerializedName("vat_amount")
    var vatAmount: Double,

    @SerializedName("amount_with_vat")
    var amountWithVat: Double,
    @SerializedName("discount")
    var discount: Double,

    //total amount in wallet
    @SerializedName("total_amount_in_wallet")
    var totalAmountInWallet: Double,

    @SerializedName("wallet_amount")
    var walletAmount: Double,

    @SerializedName("company_wallet_amount")
    var company_wallet_amount: Double,

    @SerializedName("discounted_amount")
    var discountedAmount: Double,


    @SerializedName("final_amount")
    var finalAmount: Double

)
