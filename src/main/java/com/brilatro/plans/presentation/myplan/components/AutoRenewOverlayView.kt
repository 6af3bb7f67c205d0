/*
 * Shows an overlay that tells the user auto-renewal has stopped and lets them pick a credit plan
 * to renew with. AutoRenewOverlayView sets the overlay's size and dismissal behaviour and hands
 * BodyContent to it as content. BodyContent holds the selected plan in remembered state and draws
 * one CreditPlanItem row per plan. Tapping a row changes the selection, Confirm passes the
 * selected plan to onConfirmClick, and both the Later text and the overlay's dismiss action call
 * onDismiss.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

@Composable
fun AutoRenewOverlayView(
    modifier: Modifier = Modifier,
    plans: List<CreditPlan>,
    currentPlanExpireDate: String,
    onDismiss: () -> Unit = {},
    onConfirmClick: (plan: CreditPlan) -> Unit = {},
) {
    // The height is taken from the current configuration in dp; for example, an 800dp screen gives
    // an overlay 736dp tall at the 0.92 factor below.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val overlayConfiguration = OverlayConfiguration(
        stopTouchOutside = false,
        size = Size.CUSTOM,
        overLayHeight = screenHeight * 0.92f,
        backgroundAlpha = 0f
    )
    // With no close button, the content offers only Confirm and Later as exits, besides the
    // overlay's own dismissal. The caller's modifier goes to BodyContent's column, not to the
    // overlay.
    val overlayContentModel = OverlayContentModel(isCloseButtonVisible = false, extraElements = {
        BodyContent(
            modifier = modifier,
            plans = plans,
            planExpireDate = currentPlanExpireDate,
            onDismiss = onDismiss,
            onConfirmClick = onConfirmClick
        )
    })
    // dismissAction and the Later text call the same onDismiss, so the caller gets one callback
    // whichever way the user leaves.
    Overlay(
        overlayContentModel = overlayContentModel,
        overlayConfiguration = overlayConfiguration,
        onDismiss = { onDismiss() }
    )
}

@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    plans: List<CreditPlan>,
    planExpireDate: String,
    onDismiss: () -> Unit = {},
    onConfirmClick: (plan: CreditPlan) -> Unit = {},
) {
    // The first plan marked isSuggested is preselected; if none is suggested, this is null and
    // Confirm stays disabled until a row is tapped. remember has no key, so this pick is made once
    // and is not redone when plans changes.
    var selectedPlan: CreditPlan? by remember {
        mutableStateOf(plans.find { it.isSuggested })
    }
    // The scroll lets the content go past the fixed overlay height on short screens, where the
    // image, texts and plan list may not fit.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = spacing16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.mipmap.auto_renew), contentDescription = null)
        Text(
            text = stringResource(R.string.auto_renewal_stopped),
            modifier = Modifier.padding(top = spacing32, bottom = spacing4),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4,
        )

        // formatDateForDisplay can return null, and then the raw expiry string is inserted into
        // the message unchanged.
        Text(
            text = stringResource(
                R.string.choose_new_plan_to_renew_msg,
                (Util.formatDateForDisplay(
                    planExpireDate,
                )
                    ?: planExpireDate)
            ),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing32)
        ) {
            // Selection is tested with ==, so CreditPlan's own equality decides which rows show
            // the check; every plan equal to the selected one shows as selected.
            plans.forEach { plan ->
                CreditPlanItem(
                    planName = plan.title,
                    planPrice = plan.price,
                    isSelected = selectedPlan == plan,
                    isSuggested = plan.isSuggested,
                    onItemSelect = {
                        selectedPlan = plan
                    }
                )
            }
        }

        Text(
            text = stringResource(R.string.auto_renew_confirm_payment_msg),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.caption1Regular,
        )

        // The button is disabled while nothing is selected. The null-safe let in onClick also
        // makes sure onConfirmClick never gets a null plan.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing12, bottom = spacing8)
                .height(sizing048),
            onClick = {
                selectedPlan?.let(onConfirmClick)
            },
            content = {
                Text(text = stringResource(R.string.confirm))
            },
            enabled = selectedPlan != null
        )

        // The whole full-width strip, including its vertical padding, can be tapped, because
        // padding is applied after clickable.
        Text(
            text = stringResource(R.string.later),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDismiss() }
                .padding(vertical = spacing16),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }
}

/**
 * Draws one selectable plan row: a label made from the name and price, an optional suggested badge
 * and a check icon. The whole row reports taps through onItemSelect.
 */
@Composable
private fun CreditPlanItem(
    modifier: Modifier = Modifier,
    planName: String,
    planPrice: Double,
    isSelected: Boolean = false,
    isSuggested: Boolean = false,
    onItemSelect: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemSelect() }
            .padding(vertical = spacing12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all leftover width, so the badge and icon keep their natural
        // size at the end of the row. The price is passed to the format string as a Double.
        Text(
            text = stringResource(
                R.string.plan_credit_price_month,
                planName,
                planPrice
            ),
            modifier = Modifier.weight(1f)
                .padding(end = spacing4),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )

        if (isSuggested) {
            // The first padding is spacing outside the pill background, and the second is spacing
            // inside it around the text.
            Text(
                text = stringResource(R.string.suggested),
                modifier = Modifier.padding(end = spacing8)
                    .background(
                        color = MaterialTheme.onePassColorsPalette.success100,
                        shape = RoundedCornerShape(sizing32)
                    )
                    .padding(horizontal = spacing4, vertical = spacing4),
                color = MaterialTheme.onePassColorsPalette.success700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
        }

        // The drawable switches between checked and unchecked with isSelected. A null
        // contentDescription gives the icon no accessibility label.
        Image(
            painter = painterResource(
                if (isSelected) R.drawable.primary_checked_circle else R.drawable.unchecked_circle
            ),
            contentDescription = null
        )
    }
}

// Label of the OnePassButton that confirms auto-renewal without a payment
internal val confirmNoPaymentButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.confirm_no_payment_required),
        color = MaterialTheme.onePassColorsPalette.shade0,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
