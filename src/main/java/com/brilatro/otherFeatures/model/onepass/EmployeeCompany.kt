/*
 * The company that employs the user and pays part of the plan: copay_type_id 1 means copay_amount
 * is a percentage, any other type an amount of money.
 */
package com.brilatro.otherFeatures.model.onepass

import com.brilatro.otherFeatures.data.home.model.LogoUrl
import com.google.gson.annotations.SerializedName

data class EmployeeCompany(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("logo_url") val logoUrl: LogoUrl? = null,
    @SerializedName("verification_method") val verification_method: String,
    @SerializedName("copay_type_id") val copay_type_id: Int? = null,
    @SerializedName("copay_amount") val copay_amount: String? = null
)
