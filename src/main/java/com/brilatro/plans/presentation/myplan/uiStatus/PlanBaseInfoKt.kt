/*
 * Maps both subscription entity kinds onto the shared PlanBaseInfo. A missing plan id falls back
 * to the entity's own id. Missing dates become empty strings, so consumers never see null.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

import com.brilatro.account.domain.entity.PlanType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.account.domain.entity.SubscriptionOldPackage

// Convert SubscriptionCreditPlan to PlanInfo
fun SubscriptionCreditPlan.toPlanInfo() = PlanBaseInfo(
    id = planId ?: id,
    name = name,
    validUntilDate = validUntilDate ?: "",
    gracePeriodEndDate = gracePeriodEndDate ?: "",
    isCreditsPlan = when(planType){
        // Only SubscribedPlan marks a credit subscription as a credits plan; every other plan type
        // yields false, as old packages always do.
        PlanType.SubscribedPlan -> true
        else -> false

    }
)

// Convert SubscriptionOldPackage to PlanInfo
fun SubscriptionOldPackage.toPlanInfo() = PlanBaseInfo(
    id = autoRenewalPackageId ?: subscriptionId,
    name = name,
    validUntilDate = validUntilDate,
    gracePeriodEndDate = nextPaymentInfo?.date ?: "",
    isCreditsPlan = false
)
