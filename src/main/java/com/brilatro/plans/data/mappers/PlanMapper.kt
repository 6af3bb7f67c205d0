/*
 * Converts plan, payment-gateway, subscription and credit-summary network models into domain
 * entities, filling missing optional values with fixed defaults. toCreditPlan is the entry point
 * for a plan: it maps each gateway through toPaymentMethod and the current subscription through
 * toCurrentPlan, passing the plan's own name as the subscription title.
 */
package com.brilatro.plans.data.mappers

import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.planSwithing.data.mappers.toEntity
import com.brilatro.plans.data.models.CreditSummaryModel
import com.brilatro.plans.data.models.PaymentGatewayModel
import com.brilatro.plans.data.models.PlanModel
import com.brilatro.plans.data.models.SubscribedPlanModel
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.entity.CreditSummary
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.plans.domain.entity.PlanColors
import com.brilatro.plans.domain.entity.TABBY_PAYMENT_ID

/**
 * A null bonus becomes 0.0 and a null suggestion flag becomes false. Null gateway or provider
 * lists stay null rather than empty, and each null color falls back to its own fixed hex default.
 */
fun PlanModel.toCreditPlan(): CreditPlan {
    return CreditPlan(
        id = id,
        title = name,
        credits = creditsAmount,
        bonusCredits = bonusCredits ?: 0.0,
        durationInDays = durationInDays,
        price = price,
        oldPrice = oldPrice,
        rolloverPercentage = rolloverPercentage,
        isSuggested = isSuggested ?: false,
        availablePaymentMethods = availablePaymentMethods?.map { it.toPaymentMethod() },
        isCurrentSubscribedPlan = isCurrentSubscription,
        currentSubscribedPlanInfo = currentSubscription?.toCurrentPlan(this.name),
        visitsNumPerMonth = expectedVisitsCount,
        colors = PlanColors(
            titleTxtHex = nameColor ?: "#464d61",
            containerBgHex = bgColor ?: "#f8f9fb",
            visitsNumTxtHex = visitsNumTxtColor ?: "#003F69",
            visitsNumBgHex = visitsNumBgColor ?: "#ADDEFF",
        ),
        // Providers that cannot be mapped are skipped
        topProviders = topProviders?.mapNotNull { it.toEntity() }?.toList()
    )
}

/**
 * A missing image maps to an empty string, phase count to 1 and phase amount to 0.0. The instruction flag
 * comes only from the id: TABBY_PAYMENT_ID (4) gives true, 3 gives false.
 */
fun PaymentGatewayModel.toPaymentMethod(): PaymentMethod {
    return PaymentMethod(
        id = id,
        name = name,
        imageUrl = image ?: "",
        isInstallmentPayment = isInstallmentEnabled,
        installmentPhasesCount = paymentPhasesCount ?: 1,
        installmentPhasePrice = paymentPhaseAmount ?: 0.0,
        hasInstruction = id == TABBY_PAYMENT_ID
    )
}


/**
 * Active only when status is exactly the lowercase "active"; remainCredits is always 0.0 here.
 */
fun SubscribedPlanModel.toCurrentPlan(title: String): SubscriptionCreditPlan {
    return SubscriptionCreditPlan(
        id = id,
        name = title,
        isActive = status == "active",
        isAutoRenewal = isAutoRenew,
        remainCredits = 0.0,
        validUntilDate = validUntil,
        gracePeriodEndDate = gracePeriodEndDate
    )
}

/**
 * Null switched and bonus credits become 0.0; other fields copy through unchanged.
 */
fun CreditSummaryModel.toCreditsSummary() = CreditSummary(
    planCredits = planCredits,
    planRollOverCredits = planRollOverCredits,
    topUpRollOverCredits = topUpRollOverCredits,
    switchedCredits = switchedCredits ?: 0.0,
    bonusCredits = bonusCredits ?: 0.0,
    newBalanceCredits = newBalanceCredits,
    nextRenewalDate = validUntilDate
)
