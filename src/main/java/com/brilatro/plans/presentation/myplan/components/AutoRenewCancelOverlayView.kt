/*
 * Shows a confirmation bottom sheet before a plan's auto-renewal is turned off. The public
 * composable sizes the sheet from the current screen height and wraps the private body in an
 * OverlayContentModel. It then hands that model to Overlay, where a tap outside the sheet closes
 * it. The body formats the expiry and grace-period dates and fills them into one localized
 * message. It offers a primary button wired to the dismiss callback and a text link wired to the
 * cancel callback.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.domain.entity.planCancellationGracePeriod
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

@Composable
fun AutoRenewCancelOverlayView(
    modifier: Modifier = Modifier,
    validUntilDate: String,
    gracePeriodEndDate: String?,
    onCancelAutoRenew: () -> Unit,
    onDismiss: () -> Unit
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Height is read from the current configuration, so it is recomputed when the screen changes;
    // for example, an 800dp-tall screen gives a 736dp sheet.
    val bottomSheetHeight = screenHeightDp * 0.92f

    // Scrolling at the overlay level is off because the body column applies its own
    // verticalScroll. Long messages can still be reached inside the fixed custom height.
    val configuration = OverlayConfiguration(
        stopTouchOutside = false,
        size = Size.CUSTOM,
        overLayHeight = bottomSheetHeight
    )

    // With the close button hidden, the only exits are an outside tap, the primary button or the
    // cancel link. The caller's modifier is applied to the body column, not to the overlay.
    val content = OverlayContentModel(
        isCloseButtonVisible = false,
        extraElements = {
            BodyContent(
                modifier = modifier,
                validUntilDate = validUntilDate,
                gracePeriodEndDate = gracePeriodEndDate,
                onCancelAutoRenew = onCancelAutoRenew,
                onDismiss = onDismiss
            )
        }
    )
    // The same onDismiss is passed here and to the primary button, so an outside tap and a button
    // tap lead to the same result.
    Overlay(
        overlayContentModel = content,
        overlayConfiguration = configuration,
        onDismiss = onDismiss
    )
}

@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    validUntilDate: String,
    gracePeriodEndDate: String?,
    onDismiss: () -> Unit,
    onCancelAutoRenew: () -> Unit
) {
    // The scroll state is remembered across recompositions, so the scroll position survives
    // redraws of the sheet.
    val scrollState = rememberScrollState()
    val cancelText = stringResource(R.string.cancel_auto_renewal)

    // Format the validUntilDate to display format
    val formattedValidUntilDate = Util.formatDateForDisplay(validUntilDate) ?: validUntilDate

    // Calculate dates for the message
    val shortFormattedDate = Util.formatDateForDisplay(validUntilDate, "MMM dd") ?: formattedValidUntilDate
    // A supplied grace end date is shortened to "MMM dd", and the raw string is kept if formatting
    // returns null. When the value is null, the date is derived as validUntilDate plus
    // planCancellationGracePeriod (3) days, in the same "MMM dd" pattern.
    val gracePeriodEndDateFormatted = gracePeriodEndDate?.let {
        Util.formatDateForDisplay(it, "MMM dd") ?: it
    } ?: Util.incrementDateByDays(validUntilDate, planCancellationGracePeriod, "MMM dd")

    Column(
        modifier = modifier
            .padding(horizontal = spacing16)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription marks the caution image as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.mipmap.caution),
            modifier = Modifier
                .width(sizing96)
                .height(sizing96),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(top = spacing32, bottom = spacing8),
            text = stringResource(R.string.plan_renewal_confirmation),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )

        // The format arguments are, in order: the full date three times, the day count 3, the
        // short date and the grace end. The placeholders in renewal_cancellation_msg must follow
        // this order. The 3 here must match the days added in the fallback above.
        Text(
            text = stringResource(
                R.string.renewal_cancellation_msg,
                formattedValidUntilDate,
                formattedValidUntilDate,
                formattedValidUntilDate,
                3,
                shortFormattedDate,
                gracePeriodEndDateFormatted
            ),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )

        // This button only calls onDismiss and never calls onCancelAutoRenew; it keeps
        // auto-renewal switched on.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing32, bottom = spacing8)
                .height(sizing048),
            onClick = onDismiss,
            content = continueAutoRenewalButtonContent
        )

        // Cancel Auto Renewal Link
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCancelAutoRenew)
                .padding(vertical = spacing16),
            text = cancelText,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}

// Label of the OnePassButton that keeps auto-renewal switched on
internal val continueAutoRenewalButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_auto_renewal),
        color = MaterialTheme.onePassColorsPalette.shade0,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
