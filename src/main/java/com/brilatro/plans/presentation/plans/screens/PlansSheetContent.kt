/*
 * Chooses which overlay a plans bottom sheet shows, based on the PlansSheetType it was built with.
 * The caller supplies onDismiss at render time. That callback is passed into the action objects so
 * every button closes the sheet. For the credit summary and top-up sheets, the action then
 * forwards a PlansEventAction through onEventIntent. Sheet types not matched below render nothing.
 */
package com.brilatro.plans.presentation.plans.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.planSwithing.presentation.screen.TopProvidersOverlayView
import com.brilatro.planTopUps.presentation.components.TopUpsSelectionOverlayView
import com.brilatro.plans.presentation.components.CreditSummaryOverlayView
import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.plans.uiStatus.PlansSheetType

internal class PlansSheetContent(
    private val sheet: PlansSheetType,
    private val onEventIntent: (PlansEventAction) -> Unit
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // A when with no subject lets the branches mix type checks and an equality check, and
        // smart casts still expose each subtype's fields.
        when {
            sheet is PlansSheetType.CreditsSummary -> {
                CreditSummaryOverlayView(
                    title = stringResource(R.string.credit_summary),
                    description = stringResource(R.string.credit_summary_desc_msg),
                    creditSummary = sheet.creditSummary,
                    planName = sheet.planName,
                    onProceedPaymentClick = CreditsSummarySubscribeAction(
                        onDismiss, onEventIntent, sheet
                    ),
                    onDismiss = CreditsSummaryDismissAction(onDismiss)
                )
            }

            // TopUp carries no data, so it is matched by equality rather than by a type check.
            sheet == PlansSheetType.TopUp -> {
                TopUpsSelectionOverlayView(
                    onAddTopUpsClick = TopUpAddAction(onDismiss, onEventIntent),
                    onManagePlanClick = TopUpManagePlanAction(onDismiss, onEventIntent),
                    onDismiss = TopUpDismissAction(onDismiss)
                )
            }

            sheet is PlansSheetType.TopProviders -> {
                TopProvidersOverlayView(
                    branches = sheet.providers,
                    isStandaloneOverlay = true,
                    onDismiss = onDismiss
                )
            }
        }
    }
}
