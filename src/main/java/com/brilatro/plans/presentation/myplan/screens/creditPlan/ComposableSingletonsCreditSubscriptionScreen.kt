/*
 * Holds one shared composable lambda that shows CreditSubscriptionScreen with a fixed sample plan.
 */
@file:Suppress("ObjectPropertyName", "PropertyName")

package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.runtime.Composable
import com.brilatro.account.domain.entity.SubscriptionCreditPlan

/**
 * The sample plan is active but not current, with a price that is not a whole number.
 */
object `ComposableSingletons$CreditSubscriptionScreenKt` {
  // Sample screen content for an active credit plan.
  internal var `lambda-1`: @Composable () -> Unit = {
    CreditSubscriptionScreen(
      plan = SubscriptionCreditPlan(
        planId = 1,
        name = "40-credits",
        price = 130.3,
        isCurrent = false,
        isActive = true,
        expiryDate = "2025-02-20",
        lastPurchaseDate = "2025-02-23",
      ),
    )
  }
}
