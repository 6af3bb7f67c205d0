/*
 * Holds a user's account profile as read from JSON through Gson, whose SerializedName keys tie
 * each snake_case field to a Kotlin property. Some keys differ from their property names: "city"
 * fills cityName and "company" fills employedCompany. Nested objects such as the wallet currency,
 * company, campaigns, credit subscription, MindBody clients, referral and settings come from their
 * own model classes. The same record also carries session tokens and their expires_in value next
 * to the profile data.
 */
package com.brilatro.account.data.model

import com.brilatro.otherFeatures.model.onepass.EmployeeCompany
import com.brilatro.otherFeatures.model.onepass.MindBodyClient
import com.brilatro.otherFeatures.model.onepass.ReferralCode
import com.brilatro.otherFeatures.model.updateuserprofile.WalletCurrency
import com.google.gson.annotations.SerializedName

/**
 * Only id and referral lack defaults, so any direct constructor call must supply both. The var
 * fields can be changed in place after parsing, while the val fields are fixed. Being a data
 * class, equality, hashing and copy cover every property, tokens included. The separate "campaign"
 * and "campaigns" keys fill a single object and a list independently.
 */
data class UserProfile(

    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("city_id") var cityId: Int? = null,
    @SerializedName("city") var cityName: String? = null,
    @SerializedName("validated") val validated: Boolean? = null,
    @SerializedName("icon_filename") val iconFileName: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("activity_type_id")
    val activityTypeId: Int? = null,

    @SerializedName("wallet_amount")
    val walletAmount: Double? = null,

    @SerializedName("wallet_currency")
    val walletCurrency: WalletCurrency? = null,

    @SerializedName("company")
    val employedCompany: EmployeeCompany? = null,

    @SerializedName("employee_id")
    val employeeId: Int? = null,

    @SerializedName("company_email")
    val companyEmail: String? = null,

    @SerializedName("campaign")
    var campaign: Campaigns? = null,

    @SerializedName("campaigns")
    val campaigns: List<Campaigns>? = null,

    @SerializedName("credit_subscription")
    var creditSubscriptionModel: CreditSubscriptionModel? = null,

    @SerializedName("mindbody_clients") val mindBodyClients: ArrayList<MindBodyClient>? = null,
    @SerializedName("national_id")
    val nationalId: String? = null,

    @SerializedName("referral")
    var referral: ReferralCode,

    @SerializedName("credit_amount")
    var creditAmount: Double? = null,

    @SerializedName("created_at") val createdAt: String? = null,

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("refresh_token")
    var refreshToken: String? = null,

    @SerializedName("expires_in")
    var expiresIn: Int? = null,

    @SerializedName("settings")
     var settings: Settings? = null

)
