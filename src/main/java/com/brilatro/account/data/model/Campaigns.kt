/*
 * Describes one purchased product entry as parsed from JSON by Gson, with each property filled
 * from the key named in its SerializedName annotation rather than from the property name. It
 * covers the product and its duration, the booking and its validity date, payment phases including
 * the next one due, and flags for trial, recurring, paused, suspended and auto-renew states.
 */
package com.brilatro.account.data.model

import com.brilatro.otherFeatures.model.authResponse.NextPaymentPhase
import com.brilatro.otherFeatures.model.authResponse.PaymentPhases
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson creates instances without running this constructor.
 * Defaults such as the empty lists then apply only when code calls the constructor directly. The
 * data class equals and copy use every property, including the mutable lists, which copy shares
 * rather than duplicates.
 */
data class Campaigns(

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("image")
    val image_url: String?,

    @SerializedName("product_id")
    var productId: Int,

    @SerializedName("product_en_name")
    val productEnName: String?,

    @SerializedName("product_ar_name")
    val productArName: String?,

    @SerializedName("product_app_key")
    var productAppKey: String? = null,
    @SerializedName("product_app_sub_key")
    var productAppSubKey: String? = null,

    @SerializedName("product_group_level")
    var productGroupLevel: Int? = null,

    @SerializedName("duration_id")
    var durationId: Int? = null,

    @SerializedName("duration_type_id")
    var durationTypeId: Int? = null,

    @SerializedName("duration_value")
    var durationValue: Int? = null,

    @SerializedName("booking_id")
    var bookingId: Int? = null,

    @SerializedName("booking_item_id")
    var bookingItemId: Int,

    @SerializedName("valid_until")
    val valid_until: String,

    @SerializedName("gender_id")
    var genderId: Int? = null,

    @SerializedName("branch_network_ids")
    var branchNetworkIds: ArrayList<String> = ArrayList(),

    @SerializedName("upaid_payment_phases")
    var upaidPaymentPhases: String? = null,

    @SerializedName("unpaid_phases_count")
    var unpaidPhasesCount: Int? = null,

    @SerializedName("payment_phases")
    var paymentPhases: ArrayList<PaymentPhases> = ArrayList(),

    @SerializedName("next_payment_phase")
    var nextPaymentPhase: NextPaymentPhase? = null,

    @SerializedName("is_upgrade_available")
    var is_upgrade_available: Boolean?,

    @SerializedName("installment_enabled")
    var installmentEnabled: Int? = null,

    @SerializedName("is_trial")
    var isTrial: Int? = null,

    @SerializedName("suspended_at")
    val suspended_at: String?,

    @SerializedName("is_recurring")
    val is_recurring: Int,

    @SerializedName("is_paused")
    var is_paused: Boolean?,

    @SerializedName("auto_renew")
    val auto_renew: Boolean?,

    @SerializedName("package_id")
    val auto_renewal_package_id: Int?,

    @SerializedName("next_payment")
    val next_payment: NextPaymentModel?
)
