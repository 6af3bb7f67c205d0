/*
 * Renders the plans tab as a scaffold whose top bar shows subscription actions and whose body
 * switches on the plans state between an empty view, a plan list, an error view with retry, and a
 * shimmer placeholder. One-shot side effects arrive through a flow that is collected for as long
 * as the screen stays composed, and each is passed to handleSideEffect with the navigation,
 * bottom-sheet and event callbacks. A separate loading flag draws a centred spinner over whatever
 * the body shows, so both can be visible at once.
 */
package com.brilatro.plans.presentation.plans.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.plans.uiStatus.PlansNavRoute
import com.brilatro.plans.presentation.plans.uiStatus.PlansUiState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.topbar.TopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.presentation.plans.components.CurrentPlanInfoMessage
import com.brilatro.plans.presentation.plans.components.InstallmentPaymentInfo
import com.brilatro.plans.presentation.plans.components.PlanInfoMessage
import com.brilatro.plans.presentation.plans.components.PlanItemActionComponent
import com.brilatro.plans.presentation.plans.components.PlanItemContainer
import com.brilatro.plans.presentation.plans.components.PlanShimmerItem
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Only isLoadingState, the side-effect flow and the callbacks lack defaults, so callers must
 * always supply them.
 */
@Composable
fun PlansScreen(
    modifier: Modifier = Modifier,
    accountUiState: AccountUiState = AccountUiState.GuestUserState,
    plansUiState: PlansUiState = PlansUiState.PlansLoadingState,
    subscriptionUiState: SubscriptionUiState = SubscriptionUiState.NoSubscriptionState,
    isLoadingState: Boolean,
    sideEffect: Flow<SideEffect<PlansNavRoute>>,
    onEventIntent: (PlansEventAction) -> Unit,
    handleScreenNav: (PlansNavRoute) -> Unit,
    showBottomSheet: (@Composable (onDismiss: () -> Unit) -> Unit) -> Unit
) {
    val context = LocalContext.current
    // Keyed on Unit, the collector starts once and is not restarted when sideEffect or the
    // callbacks change, so it keeps the values captured on first composition. collectLatest
    // cancels a handler that is still running when a newer effect arrives.
    LaunchedEffect(Unit) {
        sideEffect.collectLatest { sideEffect ->
            PlansSideEffectHandler(
                context = context,
                showBottomSheet = showBottomSheet,
                handleScreenNav = handleScreenNav,
                onEventIntent = onEventIntent
            )(sideEffect)
        }
    }
    Scaffold(
        topBar = {
            TopBar(
                rightContent = { PlansCreditsContent(subscriptionUiState, onEventIntent)() },
                centerTitle = stringResource(R.string.str_plans)
            )
        }
    ) { paddingValues ->
        //Plans UI
        when (plansUiState) {
            is PlansUiState.PlansDataRetrievedState -> {
                // An empty list shows NoPlansScreen in a plain vertical scroll rather than an
                // empty LazyColumn, so its content can scroll when it is taller than the space
                // below the top bar.
                if (plansUiState.plans.isEmpty()) {
                    NoPlansScreen(
                        modifier = modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )
                } else {
                    LazyColumn(
                        modifier = modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // Called inside the LazyColumn block, plansListContent adds its rows to
                        // the list scope from both UI states and the account state.
                        plansListContent(
                            plansUiState,
                            subscriptionUiState,
                            onEventIntent,
                            accountUiState,
                        )
                    }
                }

            }

            is PlansUiState.PlansErrorState -> {
                // The trailing lambda is the retry handler, which sends OnReloadData so the caller
                // can reload the plans.
                ErrorScreen(
                    errorMsg = plansUiState.errorMsg
                ) {
                    onEventIntent(PlansEventAction.OnReloadData)
                }
            }

            is PlansUiState.PlansLoadingState -> {
                // Any state not matched above falls to the else branch, which leaves the body
                // empty.
                PlansShimmerLoading(modifier = modifier, values = paddingValues)
            }

            else -> {}
        }
    }

    // The spinner box is emitted after the Scaffold, so it draws above it, and it depends only on
    // this flag, not on plansUiState.
    if (isLoadingState) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun PlansShimmerLoading(modifier: Modifier, values: PaddingValues) {
    // Scaffold insets are applied first, then spacing16 inside them on every side, with spacing20
    // between shimmer items.
    LazyColumn(
        modifier = modifier
            .padding(values)
            .fillMaxSize()
            .padding(horizontal = spacing16, vertical = spacing16)
        , verticalArrangement = Arrangement.spacedBy(spacing20),
    ) {
        plansShimmerLoadingItems()

    }
}

/**
 * Adds the plan rows: the current-plan message first, then one card per plan. A guest's subscribe
 * tap asks for login; a signed-in user's loads the plan's credit summary first.
 */
private fun LazyListScope.plansListContent(
    plansUiState: PlansUiState.PlansDataRetrievedState,
    subscriptionUiState: SubscriptionUiState,
    onEventIntent: (PlansEventAction) -> Unit,
    accountUiState: AccountUiState,
) {
    item {
        CurrentPlanInfoMessage(
            modifier = Modifier.padding(horizontal = spacing16, vertical = spacing8),
            subscriptionUiState = subscriptionUiState
        )
    }
    items(plansUiState.plans, key = { it.id }) { plan ->
        PlanItemContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .clickable { onEventIntent(PlansEventAction.OnPlanTopProviders(plan)) },
            plan = plan
        ) {
            PlanItemDetails(plan = plan)
            PlanInfoMessage(
                plan = plan,
                isCurrentPlanAutoRenewal = (subscriptionUiState as? SubscriptionUiState.CreditSubscriptionState)
                    ?.plan?.isAutoRenewal ?: false
            )
            plan.availablePaymentMethods?.filter { it.isInstallmentPayment }?.firstOrNull()?.let {
                InstallmentPaymentInfo(paymentMethod = it)
            }
            PlanItemActionComponent(
                modifier = Modifier.padding(start = spacing16, end = spacing16, top = spacing12),
                plan = plan,
                subscriptionUiState = subscriptionUiState,
                onSwitchNowClick = { onEventIntent(PlansEventAction.OnSwitchNowClick(it)) },
                onSubscribeClick = {
                    if (accountUiState is AccountUiState.GuestUserState) {
                        onEventIntent(PlansEventAction.GuestUserSubscribe)
                    } else {
                        onEventIntent(PlansEventAction.LoadPlanCreditSummary(plan))
                    }
                },
                onMangeClick = { onEventIntent(PlansEventAction.OnMangePlan) },
                onTopUpClick = {
                    onEventIntent(
                        PlansEventAction.OnTopUpClick(plan.currentSubscribedPlanInfo?.isActive ?: false)
                    )
                },
            )
        }
    }
}

/**
 * Title in the plan's own colour, then its credits (with any bonus) and its price.
 */
@Composable
private fun PlanItemDetails(plan: CreditPlan) {
    Column(
        modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
        verticalArrangement = Arrangement.spacedBy(spacing4)
    ) {
        Text(
            text = plan.title,
            color = Color(android.graphics.Color.parseColor(plan.colors.titleTxtHex)),
            style = MaterialTheme.onePassTypography.h4
        )
        Text(
            text = stringResource(R.string.credits_value, plan.credits.toDecimalString()) +
                if (plan.bonusCredits > 0.0) " + " + stringResource(R.string.bonus_credits) + " " +
                    plan.bonusCredits.toDecimalString() else "",
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        Text(
            text = stringResource(
                R.string.plan_per_month,
                stringResource(R.string.x_sar, plan.price.toDecimalString())
            ),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.bodyDefaultBold
        )
    }
}

/**
 * Three placeholder cards while the plans load.
 */
private fun LazyListScope.plansShimmerLoadingItems() {
    items(3) {
        PlanShimmerItem()
    }
}
