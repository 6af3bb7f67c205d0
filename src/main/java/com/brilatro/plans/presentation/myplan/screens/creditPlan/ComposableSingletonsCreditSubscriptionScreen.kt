/*
 * Holds one shared composable lambda that shows CreditSubscriptionScreen with a fixed sample plan.
 */
@file:Suppress("ObjectPropertyName", "PropertyName")

package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.runtime.Composable
import com.brilatro.account.domain.entity.SubscriptionCreditPlan

/**
 * The sample plan is active but not auto-renewing, with a credit balance that is not a whole
 * number.
 */
object ComposableSingletonsCreditSubscriptionScreen {
  // Sample screen content for an active credit plan.
  internal var `lambda-1`: @Composable () -> Unit = {
    CreditSubscriptionScreen(
      plan = SubscriptionCreditPlan(
        id = 1,
        name = "40-credits",
        remainCredits = 130.3,
        isAutoRenewal = false,
        isActive = true,
        validUntilDate = "2025-02-20",
        gracePeriodEndDate = "2025-02-23",
      ),
    )
  }
}
