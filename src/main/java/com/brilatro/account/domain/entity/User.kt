/*
 * Holds one user's profile, wallet, company, campaign, referral and subscription data in a data
 * class, so equality, hashing and copy() cover every constructor field. City name, referral,
 * subscription type and details, and settings are vars and can change in place; the rest are
 * fixed.
 */
package com.brilatro.account.domain.entity

import com.brilatro.account.data.model.Campaigns
import com.brilatro.account.data.model.Settings
import com.brilatro.otherFeatures.model.onepass.ReferralCode
import com.brilatro.otherFeatures.model.updateuserprofile.WalletCurrency

data class User(
    val id: Int,
    val name: String,
    val firstName: String,
    val lastName: String,
    val imageUrl: String?,
    val email: String?,
    val phoneNumber: String,
    val dateOfBirth: String? = null,
    val gender: String?,
    val activityTypeId: Int? = null,
    val nationalId: String?,
    val validated: Boolean? = null,
    val cityId: Int? = null,
    var cityName: String? = null,
    var referral: ReferralCode?,
    val creditAmount: Double?,
    val walletAmount: Double? = null,
    val walletCurrency: WalletCurrency? = null,
    val companyEmail: String? = null,
    val employedCompany: EnrollmentCompany? = null,
    val campaign: Campaigns? = null,
    var subscriptionType: UserSubscriptionType,
    var subscriptionCreditPlan: SubscriptionCreditPlan? = null,
    var subscriptionOldPackage: SubscriptionOldPackage? = null,
    var settings: Settings? = null
) {

    // Phone number without the leading 966 / +966 country code
    val userPhoneNumber: String
        get() {
            // Numbers that start with neither prefix pass through unchanged.
            return if (phoneNumber.startsWith("966") || phoneNumber.startsWith("+966")) {
                // The first 966 is dropped, then every plus sign: +966501234567 becomes
                // +501234567, then 501234567.
                phoneNumber.replaceFirst("966", "").replace("+", "")
            } else {
                phoneNumber
            }
        }
}
