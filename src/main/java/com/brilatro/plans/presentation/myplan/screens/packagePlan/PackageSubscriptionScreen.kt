/*
 * Shows the details of an older-style package subscription as a stateless Compose screen.
 * Everything it displays comes from the plan and the optional enrollment company. It forwards
 * every user action to the caller's callbacks instead of changing anything itself. Before an
 * auto-renew request reaches the caller, it is paired with the plan converted by toPlanInfo. The
 * caller also owns both loading flags, and those flags drive the progress state of the matching
 * controls.
 */
package com.brilatro.plans.presentation.myplan.screens.packagePlan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.plans.presentation.components.AutoRenewStoppedMessage
import com.brilatro.plans.presentation.myplan.components.EnrollmentInfo
import com.brilatro.plans.presentation.myplan.components.OnePassIconButton
import com.brilatro.plans.presentation.myplan.components.PlanRenewal
import com.brilatro.plans.presentation.myplan.uiStatus.PlanBaseInfo
import com.brilatro.plans.presentation.myplan.uiStatus.toPlanInfo
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.utils.Util

@Composable
fun PackageSubscriptionScreen(
    modifier: Modifier = Modifier,
    plan: SubscriptionOldPackage,
    enrollmentCompanyInfo: EnrollmentCompany? = null,
    planStateIsLoadingState: Boolean = false,
    isAutoRenewLoadingState: Boolean = false,
    onPackageChangeStateClick: () -> Unit = {},
    onChangeAutoRenewStatus: (Boolean, PlanBaseInfo) -> Unit = { _, _ -> },
    onPaymentMethodsClick: () -> Unit = {}
) {

    // The caller's callback needs two arguments, while child components report only the new flag.
    // This wrapper adds the plan's base info, calling plan.toPlanInfo() at click time with the
    // plan from the latest composition.
    val onAutoRenewClick: (Boolean) -> Unit = {
        onChangeAutoRenewStatus(it, plan.toPlanInfo())
    }

    // The outer column holds the stopped-renewal banner outside the scrolling column, so the
    // banner stays at the top while the plan details scroll beneath it.
    Column(
        modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The banner appears only when auto-renewal is off. Tapping it always passes true, so it
        // can only ask to turn renewal back on, through the same path as the toggle.
        if (!plan.isAutoRenewal) {
            AutoRenewStoppedMessage(
                Modifier
                    .clickable(onClick = { onAutoRenewClick(true) })
            )
        }
        // rememberScrollState keeps the scroll position across recompositions. The bottom padding
        // leaves a gap below the renewal section when scrolled to the end.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = spacing24), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Header block with a full-width background, holding the centered image, name,
            // validity date and action buttons.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.onePassColorsPalette.neutral150)
                    .padding(horizontal = spacing16, vertical = spacing32),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NetworkImage(
                    Modifier
                        .width(sizing84)
                        .height(sizing84),
                    plan.imageUrl,
                    null,
                )
                Text(
                    plan.name,
                    modifier = Modifier.padding(top = spacing12, bottom = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.h6
                )
                // If the formatter returns null, the raw validUntilDate string goes into the
                // resource text instead. The "active until" line therefore always shows some date.
                val formattedDate = Util.formatDateForDisplay(plan.validUntilDate)
                Text(
                    stringResource(R.string.str_active_until_date, formattedDate ?: plan.validUntilDate),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
                // Both buttons are given weight 1F, so they split the width left after the 12-unit
                // spacer equally.
                Row(
                    Modifier.padding(start = spacing32, top = spacing16, end = spacing32),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label and the icon are picked from the same isPaused check. A paused
                    // plan shows the resume pair, any other plan the pause pair. The click goes to
                    // onPackageChangeStateClick, and planStateIsLoadingState drives this button's
                    // loading state.
                    OnePassIconButton(
                        Modifier.weight(1F),
                        stringResource(if (plan.isPaused) R.string.resume else R.string.pause),
                        if (plan.isPaused) R.drawable.ic_resume else R.drawable.ic_pause,
                        onClick = onPackageChangeStateClick,
                        isLoading = planStateIsLoadingState,
                    )
                    Spacer(modifier = Modifier.width(spacing12))
                    OnePassIconButton(
                        Modifier.weight(1F),
                        stringResource(R.string.upgrade),
                        R.drawable.ic_upgrade,
                        color = MaterialTheme.onePassColorsPalette.neutral200
                    ) {
                    }
                }
            }
            // The enrollment section is drawn only when company info is passed in. With the
            // default null, it is left out.
            if (enrollmentCompanyInfo != null) {
                EnrollmentInfo(enrollmentCompany = enrollmentCompanyInfo)
            }
            // With auto-renewal off, the whole renewal section also becomes clickable and asks to
            // turn renewal on. With it on, a plain Modifier is used, so only the component's own
            // onAutoRenewClick can change it.
            PlanRenewal(
                modifier = if (plan.isAutoRenewal) {
                    Modifier
                } else {
                    Modifier
                        .clickable(onClick = { onAutoRenewClick(true) })
                },
                sectionTitleResId = R.string.subscription_renewal,
                switchLabelResId = R.string.auto_renew_subscription,
                isPlanAutoRenewed = plan.isAutoRenewal,
                autoRenewInfo = plan.nextPaymentInfo,
                onRenewalCheckChange = onAutoRenewClick,
                isAutoRenewStatusLoading = isAutoRenewLoadingState,
                onPaymentMethodsClick = onPaymentMethodsClick
            )
        }
    }
}


// Sample package for the preview.
private val sOldPackage = SubscriptionOldPackage(1, 121, "1Pass Silver (Men)", "", "2025-02-22", 15, false)

/**
 * The preview passes only the required plan. All callbacks are therefore no-ops, both loading
 * flags are false, and the enrollment section is hidden.
 */
@Preview
@Composable
fun prevPackageSubscriptionScreen() {
    AppTheme() {
        PackageSubscriptionScreen(
            plan = sOldPackage,
        )
    }
}
