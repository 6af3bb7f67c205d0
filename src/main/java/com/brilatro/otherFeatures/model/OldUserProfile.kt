/*
 * Holds a user profile decoded from JSON by Gson, where each property is filled from the key named
 * in its @SerializedName annotation rather than from its Kotlin name. Nested values such as wallet
 * currency, employer company, campaigns, MindBody clients and referral are mapped through their
 * own model types the same way.
 */
package com.brilatro.otherFeatures.model

import com.brilatro.account.data.model.Campaigns
import com.brilatro.otherFeatures.model.onepass.EmployeeCompany
import com.brilatro.otherFeatures.model.onepass.MindBodyClient
import com.brilatro.otherFeatures.model.onepass.ReferralCode
import com.brilatro.otherFeatures.model.updateuserprofile.WalletCurrency
import com.google.gson.annotations.SerializedName

/**
 * Property names mix camelCase and snake_case, but only the annotation strings must match the JSON
 * keys. Default values apply only when the class is built from Kotlin. Gson finds no no-argument
 * constructor here, so it creates the object without running this one, and a missing key leaves
 * its field null. Only referral, gender and creditAmount are var and can be reassigned after
 * parsing. As a data class, equality, hashing and copy() cover every listed property.
 */
data class OldUserProfile(

    @SerializedName("id")
    val id: Int,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("date_of_birth")
    val date_of_birth: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("city_id")
    val cityId: Int?,

    @SerializedName("phone_number")
    val phoneNumber: String?,

    @SerializedName("created_at")
    val created_at: String? = null,

    @SerializedName("validated")
    val validated: Boolean?,

    @SerializedName("icon_filename")
    val icon_filename: String?,

    @SerializedName("locale")
    val locale: String? = null,

    @SerializedName("activity_type_id")
    val activityTypeId: Int?,

    @SerializedName("wallet_amount")
    val walletAmount: Int? = null,

    @SerializedName("wallet_currency")
    val wallet_currency: WalletCurrency? = null,

    @SerializedName("employee_id")
    val employeeId: Int? = null,

    @SerializedName("employed_company")
    val employedCompany: EmployeeCompany? = null,

    @SerializedName("campaigns")
    val campaigns: ArrayList<Campaigns>? = null,

    @SerializedName("mindbody_clients")
    val mindBodyClients: ArrayList<MindBodyClient>? = null,

    @SerializedName("national_id")
    val nationalId: String?,

    @SerializedName("company_email")
    val companyEmail: String?=null,

    @SerializedName("referral")
    var referral: ReferralCode,

    @SerializedName("gender")
    var gender:String?=null,

    @SerializedName("credit_amount")
    var creditAmount:Double?=null,

)
