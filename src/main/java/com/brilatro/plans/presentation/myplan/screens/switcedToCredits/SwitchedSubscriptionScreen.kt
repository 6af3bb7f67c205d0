/*
 * Renders the plan screen for a subscription that has switched to credits, as one vertically
 * scrolling column whose look and wording depend on plan.isAutoRenewal. Top-up, credit statement
 * and payment method taps go straight to the caller's callbacks. Every change to auto-renewal,
 * from the stopped-renewal banner or from the renewal toggle, goes through onChangeAutoRenewStatus
 * with the plan converted to PlanBaseInfo. The screen holds no state of its own, so the caller
 * must update plan and isAutoRenewLoadingState to see any change.
 */
package com.brilatro.plans.presentation.myplan.screens.switcedToCredits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.plans.presentation.components.AutoRenewStoppedMessage
import com.brilatro.plans.presentation.myplan.components.EnrollmentInfo
import com.brilatro.plans.presentation.myplan.components.PlanRenewal
import com.brilatro.plans.presentation.myplan.screens.creditPlan.CreditPlanInfo
import com.brilatro.plans.presentation.myplan.uiStatus.PlanBaseInfo
import com.brilatro.plans.presentation.myplan.uiStatus.toPlanInfo
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Only plan is required; every callback defaults to a no-op, so the screen can be shown without
 * wiring any action.
 */
@Composable
fun SwitchedSubscriptionScreen(
    modifier: Modifier = Modifier,
    plan: SubscriptionCreditPlan,
    enrollmentCompanyInfo: EnrollmentCompany? = null,
    isAutoRenewLoadingState: Boolean = false,
    onTopUpClick: () -> Unit = {},
    onChangeAutoRenewStatus: (Boolean, PlanBaseInfo) -> Unit = { _: Boolean, _: PlanBaseInfo -> },
    onPaymentMethodsClick: () -> Unit = {},
    onCreditStatementClicked: () -> Unit = {},
) {
    // verticalScroll comes before padding, so the bottom spacing sits inside the scrolling content
    // and scrolls into view at the end instead of staying fixed.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = spacing32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The stopped-renewal banner appears only when auto-renewal is off, so tapping it can only
        // ask to turn renewal back on.
        if (!plan.isAutoRenewal) {
            AutoRenewStoppedMessage(
                modifier = Modifier.clickable {
                    // The plan is converted when the tap happens, so the callback gets the plan as
                    // of the latest recomposition.
                    onChangeAutoRenewStatus(true, plan.toPlanInfo())
                },
            )
        }
        CreditPlanInfo(
            Modifier,
            plan,
            onTopUpClick = onTopUpClick,
            onCreditStatementClicked = onCreditStatementClicked,
        )

        // Secondary colors mean renewal is on and warning colors mean it is off. The icon and text
        // below make the same choice, so the three stay matched.
        val backgroundColor = if (plan.isAutoRenewal) {
            MaterialTheme.onePassColorsPalette.secondary100
        } else {
            MaterialTheme.onePassColorsPalette.warning100
        }

        // The first padding is a margin outside the rounded background and the second pads the
        // content inside it; swapping them would change which area gets colored.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16)
                .background(backgroundColor, RoundedCornerShape(sizing4))
                .padding(
                    horizontal = spacing16,
                    vertical = spacing12,
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription keeps the icon out of accessibility services; the text
            // next to it carries the message.
            Image(
                modifier = Modifier
                    .width(sizing20)
                    .height(sizing20),
                painter = painterResource(R.drawable.ic_info),
                colorFilter = ColorFilter.tint(
                    color = if (plan.isAutoRenewal) {
                        MaterialTheme.onePassColorsPalette.secondary900
                    } else {
                        MaterialTheme.onePassColorsPalette.warning900
                    },
                ),
                contentDescription = null,
            )
            Text(
                text = if (plan.isAutoRenewal) {
                    // Both messages get the same format argument, 15, so only the wording changes
                    // with the renewal state.
                    stringResource(R.string.auto_renewal_enabled_msg, 15)
                } else {
                    stringResource(R.string.enable_auto_renewal_msg, 15)
                },
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = if (plan.isAutoRenewal) {
                    MaterialTheme.onePassColorsPalette.secondary900
                } else {
                    MaterialTheme.onePassColorsPalette.warning900
                },
            )
        }

        // Enrollment details are left out entirely when no company info is given.
        enrollmentCompanyInfo?.let {
            EnrollmentInfo(Modifier, it)
        }
        // The toggle passes its new checked value through the same callback as the banner.
        // isLoading comes from the caller, who is expected to set it while a change is in
        // progress.
        PlanRenewal(
            sectionTitleResId = R.string.plan_renewal,
            switchLabelResId = R.string.auto_renew_plan,
            isActivePlan = true,
            isPlanAutoRenewed = plan.isAutoRenewal,
            autoRenewInfo = plan.nextPaymentInfo,
            isAutoRenewStatusLoading = isAutoRenewLoadingState,
            onRenewalCheckChange = { checked ->
                onChangeAutoRenewStatus(checked, plan.toPlanInfo())
            },
            onPaymentMethodsClick = onPaymentMethodsClick,
        )
    }
}
