/*
 * Picks a credit-plan card and turns that card's status button into a bottom-sheet request.
 * Inactive subscribed plans get a reactivate action, and all other plans get top-up and
 * early-renew actions. Both cards share the loading flag and the see-all and statement callbacks.
 */
package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.plans.presentation.myplan.uiStatus.CreditsSummaryBottomSheetType
import com.brilatro.uicomponent.foundation.spacing.spacing16

/**
 * Only onCreditStatementClicked is required. The other callbacks default to no-ops, so a caller
 * that leaves them out gets buttons that do nothing.
 */
@Composable
fun CreditPlanInfo(
    modifier: Modifier = Modifier,
    plan: SubscriptionCreditPlan,
    planStatusIsLoadingState: Boolean = false,
    onPlanUpdateStatusClick: (CreditsSummaryBottomSheetType) -> Unit = {},
    onTopUpClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
    onCreditStatementClicked: () -> Unit,
) {
    // Inactive subscriptions offer reactivation; everything else offers early renewal.
    if (plan.planType == PlanType.SubscribedPlan && !plan.isActive) {
        // The padding is added to the caller's modifier, so any padding already on that modifier
        // stacks with these values.
        InActiveCreditPlanInfo(
            modifier = modifier.padding(start = spacing16, top = spacing16, end = spacing16),
            plan = plan,
            isReactivateLoading = planStatusIsLoadingState,
            onReactivateClick = { onPlanUpdateStatusClick(CreditsSummaryBottomSheetType.Reactivate) },
            onSeeAllPlansClick = onSeeAllPlansClick,
            onCreditStatementClicked = onCreditStatementClicked,
        )
    } else {
        // For example, a plan whose type is not SubscribedPlan comes here even when isActive is
        // false, so it still offers top-up.
        ActiveCreditPlanInfo(
            modifier = modifier.padding(start = spacing16, top = spacing16, end = spacing16),
            plan = plan,
            isEarlyRenewLoading = planStatusIsLoadingState,
            onTopUpClick = onTopUpClick,
            onEarlyRenewalClick = { onPlanUpdateStatusClick(CreditsSummaryBottomSheetType.EarlyRenew) },
            onSeeAllPlansClick = onSeeAllPlansClick,
            onCreditStatementClicked = onCreditStatementClicked,
        )
    }
}
