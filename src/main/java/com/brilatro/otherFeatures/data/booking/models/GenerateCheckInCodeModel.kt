/*
 * A check-in code generated for a smart-entry branch: the code to show, until when it is valid and
 * whether it is shown as a QR code ("qr_code") or a barcode ("barcode").
 */
package com.brilatro.otherFeatures.data.booking.models

import com.google.gson.annotations.SerializedName

data class GenerateCheckInCodeModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("valid_until") val validUntil: String?,
    @SerializedName("type") val type: String?
)
