/*
 * Shows the "my plan" details for a credit subscription: an auto-renew warning, the credit plan
 * info, an optional rollover banner, the enrollment company and the renewal controls. All data and
 * actions come from the caller, except which credit-summary sheet is pending, which is kept
 * locally in currentSheet. Choosing a sheet in CreditPlanInfo records its type and asks the caller
 * to load the summary. When the caller's state turns into DataRetrievedState, a LaunchedEffect
 * hands the matching overlay to the host through showBottomSheet. Proceeding or dismissing clears
 * currentSheet and closes the sheet.
 */
package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.plans.presentation.components.AutoRenewStoppedMessage
import com.brilatro.plans.presentation.components.CreditSummaryOverlayView
import com.brilatro.plans.presentation.myplan.components.EnrollmentInfo
import com.brilatro.plans.presentation.myplan.components.PlanRenewal
import com.brilatro.plans.presentation.myplan.uiStatus.CreditsSummaryBottomSheetType
import com.brilatro.plans.presentation.myplan.uiStatus.PlanBaseInfo
import com.brilatro.plans.presentation.myplan.uiStatus.toPlanInfo
import com.brilatro.plans.presentation.uiState.CreditSummaryDataUiState
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The host displays the content given to showBottomSheet and passes it a dismiss callback.
 * onLoadCreditSummary and onProceedPaymentClick receive planId, or id when planId is null.
 */
@Composable
fun CreditSubscriptionScreen(
    modifier: Modifier = Modifier,
    plan: SubscriptionCreditPlan,
    enrollmentCompanyInfo: EnrollmentCompany? = null,
    isAutoRenewStatusLoading: Boolean = false,
    onChangeAutoRenewStatus: (Boolean, PlanBaseInfo) -> Unit = { _, _ -> },
    creditSummaryDataUiState: CreditSummaryDataUiState = CreditSummaryDataUiState.IdleState,
    onLoadCreditSummary: (Int) -> Unit = {},
    onProceedPaymentClick: (Int, CheckoutType) -> Unit = { _, _ -> },
    onTopUpClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
    onCreditStatementClicked: () -> Unit = {},
    showBottomSheet: (@Composable (onDismissRequest: () -> Unit) -> Unit) -> Unit = {},
) {

    // Holds the overlay waiting for summary data, or null when none is pending. It uses plain
    // remember, so it survives recomposition but is lost when the composition is recreated.
    val currentSheet = remember { mutableStateOf<CreditsSummaryBottomSheetType?>(null) }

    // The effect is keyed on both values, so it restarts when a sheet is chosen and again when the
    // summary state changes. For example, a tap on EarlyRenew sets currentSheet while the state is
    // LoadingState, and nothing is shown. When the state becomes DataRetrievedState, the effect
    // reruns and opens the early-renewal sheet.
    LaunchedEffect(currentSheet.value, creditSummaryDataUiState) {
        // The smart cast makes creditSummary and planName readable inside the overlay content.
        if (creditSummaryDataUiState is CreditSummaryDataUiState.DataRetrievedState) {
            // A null value or any other sheet type reaches the empty else branch, so no sheet is
            // shown.
            when (currentSheet.value) {

                CreditsSummaryBottomSheetType.Reactivate -> {
                    // The lambda is composable content run by the host, so stringResource and
                    // remember inside it belong to the sheet's composition, not this screen's.
                    showBottomSheet { dismiss ->
                        CreditSummaryOverlayView(
                            title = stringResource(id = R.string.credit_summary),
                            description = stringResource(id = R.string.credit_summary_desc_msg),
                            creditSummary = creditSummaryDataUiState.creditSummary,
                            planName = creditSummaryDataUiState.planName,
                            onProceedPaymentClick = {
                                currentSheet.value = null
                                dismiss()
                                onProceedPaymentClick(
                                    plan.planId ?: plan.id,
                                    CheckoutType.Subscribe
                                )
                            },
                            onDismiss = remember(key1 = currentSheet, key2 = dismiss) {
                                {
                                    // currentSheet is reset before dismissing. If it still held
                                    // Reactivate, any later change in creditSummaryDataUiState
                                    // would restart the effect and open the sheet again.
                                    currentSheet.value = null
                                    dismiss()
                                }
                            },
                        )
                    }
                }

                // This branch matches Reactivate except for the early-renewal title and message
                // and the EarlyRenewal checkout type sent on proceed.
                CreditsSummaryBottomSheetType.EarlyRenew -> {
                    showBottomSheet { dismiss ->
                        CreditSummaryOverlayView(
                            title = stringResource(id = R.string.early_renewal_title),
                            description = stringResource(id = R.string.early_renewal_desc_msg),
                            creditSummary = creditSummaryDataUiState.creditSummary,
                            planName = creditSummaryDataUiState.planName,
                            onProceedPaymentClick = {
                                currentSheet.value = null
                                dismiss()
                                onProceedPaymentClick(
                                    plan.planId ?: plan.id,
                                    CheckoutType.EarlyRenewal
                                )
                            },
                            onDismiss = remember(key1 = currentSheet, key2 = dismiss) {
                                {
                                    // This is reset for the same reason as in the Reactivate
                                    // sheet, so a later state change cannot reopen this overlay.
                                    currentSheet.value = null
                                    dismiss()
                                }
                            },
                        )
                    }
                }

                else -> {}
            }
        }
    }

    // The whole screen scrolls vertically and pads only its bottom edge.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = spacing32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Auto-renew Disabled Message
        if (plan.isActive && !plan.isAutoRenewal) {
            // This shows only for a plan that is active but has auto renewal turned off.
            AutoRenewStoppedMessage()
        }
        // The loading flag is true only in LoadingState. The callback stores the chosen sheet type
        // before requesting the load, so the effect knows which overlay to build when the data
        // arrives.
        CreditPlanInfo(
            plan = plan,
            planStatusIsLoadingState = creditSummaryDataUiState is CreditSummaryDataUiState.LoadingState,
            onPlanUpdateStatusClick = {
                currentSheet.value = it
                onLoadCreditSummary(plan.planId ?: plan.id)
            },
            onTopUpClick = onTopUpClick,
            onSeeAllPlansClick = onSeeAllPlansClick,
            onCreditStatementClicked = onCreditStatementClicked
        )

        // The banner exists only when rolloverPercentage is non-null, and inside it `it` is that
        // percentage.
        plan.rolloverPercentage?.let {
            // Background, icon tint and text colour all switch together: secondary shades when
            // auto renewal is on, warning shades when it is off.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing16)
                    .background(
                        color = if (plan.isAutoRenewal) MaterialTheme.onePassColorsPalette.secondary100 else MaterialTheme.onePassColorsPalette.warning100,
                        shape = RoundedCornerShape(sizing4)
                    )
                    .padding(horizontal = spacing16, vertical = spacing12),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                // The icon is decorative: with a null contentDescription, accessibility services
                // skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .width(sizing20)
                        .height(sizing20),
                    colorFilter = ColorFilter.tint(
                        color = if (plan.isAutoRenewal) MaterialTheme.onePassColorsPalette.secondary900 else MaterialTheme.onePassColorsPalette.warning900
                    )
                )
                // Both message variants take the same two format arguments, the rollover
                // percentage and then the rollover amount. A null rolloverAmount is formatted as
                // 0.0, so a plan with a percentage of 50.0 and no amount still shows the banner
                // with a zero amount.
                Text(
                    text = stringResource(
                        id = if (plan.isAutoRenewal) R.string.auto_renewal_enabled_msg else R.string.enable_auto_renewal_msg,
                        it.toDecimalString(),
                        (plan.rolloverAmount ?: 0.0).toDecimalString()
                    ),
                    color = if (plan.isAutoRenewal) MaterialTheme.onePassColorsPalette.secondary900 else MaterialTheme.onePassColorsPalette.warning900,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
        }
        //Corporate Info
        enrollmentCompanyInfo?.let {
            // The corporate enrollment block appears only when the caller supplies company info.
            EnrollmentInfo(
                enrollmentCompany = it
            )
        }

        // The toggle passes the new auto-renew value together with plan.toPlanInfo(), so the
        // caller knows which plan to update. isAutoRenewStatusLoading comes straight from the
        // caller.
        PlanRenewal(
            sectionTitleResId = R.string.plan_renewal,
            switchLabelResId = R.string.auto_renew_plan,
            isActivePlan = plan.isActive,
            isPlanAutoRenewed = plan.isAutoRenewal,
            autoRenewInfo = plan.nextPaymentInfo,
            isAutoRenewStatusLoading = isAutoRenewStatusLoading,
            onRenewalCheckChange = { onChangeAutoRenewStatus(it, plan.toPlanInfo()) },
            onPaymentMethodsClick = onPaymentMethodsClick
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun prevCreditSubscriptionScreen() {
    AppTheme {

    }
}
