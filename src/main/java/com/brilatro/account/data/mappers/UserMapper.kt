/*
 * Maps the user profile response into the User domain entity, filling missing text fields with
 * empty strings and missing credits with 0.0. The membership type, package plan and credit plan
 * all come from the same campaign and credit-subscription objects, which are passed to the
 * subscription mappers. Small mappers handle the employer company and the delete-reason options.
 */
package com.brilatro.account.data.mappers

import com.brilatro.account.data.model.Campaigns
import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.account.data.model.DeleteReasonOptionModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.account.domain.entity.DeleteReason
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.otherFeatures.model.onepass.EmployeeCompany

fun UserProfile.toUser(): User {
    return User(
        id = id,
        name = name ?: ((firstName ?: "") + " " + (lastName ?: "")),
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        imageUrl = iconUrl,
        email = email,
        phoneNumber = phoneNumber ?: "",
        gender = gender,
        nationalId = nationalId,
        activityTypeId = activityTypeId,
        validated = validated,
        referral = referral,
        cityId = cityId,
        cityName = cityName,
        creditAmount = creditAmount ?: 0.0,
        walletCurrency = walletCurrency,
        walletAmount = walletAmount,
        campaign = campaign,
        companyEmail = companyEmail,
        employedCompany = employedCompany?.toEnrollmentCompany(companyEmail),
        subscriptionType = userSubscriptionType(campaign,creditSubscriptionModel),
        subscriptionOldPackage = campaign?.toSubscriptionPlan(),
        subscriptionCreditPlan = creditSubscriptionModel?.toSubscriptionPlan(creditAmount ?: 0.0),
        settings = settings
    )
}

fun userSubscriptionType(campaigns: Campaigns?, subscription: CreditSubscriptionModel?): UserSubscriptionType {
    // A campaign takes precedence when both objects exist. Without a campaign, type "package"
    // gives CreditSubscription, and any other type, including null, gives
    // SwitchToCreditSubscription.
    return if(campaigns == null && subscription == null ) UserSubscriptionType.NotSubscribed
    else if(campaigns != null) UserSubscriptionType.PackageSubscription
    else  if(subscription?.type == "package") UserSubscriptionType.CreditSubscription
    else UserSubscriptionType.SwitchToCreditSubscription
}

fun EmployeeCompany.toEnrollmentCompany (companyEmail: String?): EnrollmentCompany {
    return EnrollmentCompany(
        id = id,
        name = name,
        imageUrl = image ?: logoUrl?.x2 ?: "",
        email = companyEmail ?: "",
        verificationMethod = verification_method
    )
}

fun DeleteReasonOptionModel.toEntity(): DeleteReason{
return DeleteReason(
    id = this.id,
    title = this.title
)
}
