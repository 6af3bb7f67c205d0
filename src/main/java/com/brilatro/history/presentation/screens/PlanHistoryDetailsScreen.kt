/*
 * Shows the details of one past plan purchase as a dismissible overlay: a header card with the
 * plan image, title and date, an optional cancelled label, a payment summary, the payment method
 * and a help button. PlanHistoryDetailsScreen wraps PlanHistoryDetailsBodyContent in an Overlay,
 * and the body composes PaymentSummary and Method, which each read fields directly from the
 * PlanHistory passed down to them. No state is held here apart from the scroll position, and every
 * user action leaves through the callbacks. The overlay's own dismiss and the top bar's back arrow
 * both end in the same onDismiss, so a caller sees one close event for either path.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.domain.entity.PlanPaymentInfo
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing76
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Builds the overlay model and its configuration and renders them in one pass, forwarding all four
 * parameters unchanged to the body.
 */
@Composable
internal fun PlanHistoryDetailsScreen(
    planHistoryDetails: PlanHistory,
    onDownloadInvoiceClick: () -> Unit,
    onGetHelpClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Overlay invokes the stored content lambda, so the body is composed inside the overlay's
    // container rather than here. Spacing around the body comes from the body's own Box, column
    // and button padding.
    val overlayModel =
        OverlayContentModel(
            background =
            OverlayBackground.Color(
                backgroundColor =
                MaterialTheme.onePassColorsPalette.shade0,
            ),
            extraElements = {
                PlanHistoryDetailsBodyContent(
                    planHistoryDetails,
                    onDownloadInvoiceClick,
                    onGetHelpClicked,
                    onDismiss,
                )
            },
        )
    // The height is the screen height read from LocalConfiguration, so the overlay is never
    // configured taller than the screen. Content beyond that height depends on the body's
    // vertical scroll.
    Overlay(
        overlayContentModel = overlayModel,
        overlayConfiguration =
        OverlayConfiguration(
            isBackClickable = true,
            size = Size.CUSTOM,
            overLayHeight = LocalConfiguration.current.screenHeightDp.dp,
        ),
        onDismiss = { onDismiss() },
    )
}

/**
 * Lays out the detail page in a Scaffold whose top bar back arrow calls onDismiss. Everything
 * below the bar sits in one vertically scrolling column. That column applies the Scaffold's inner
 * padding (it), so its content starts beneath the top bar instead of behind it.
 */
@Composable
fun PlanHistoryDetailsBodyContent(
    planHistoryDetails: PlanHistory,
    onDownloadInvoiceClick: () -> Unit,
    onGetHelpClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.arrow_left),
                onLeftIconClick = onDismiss::invoke,
                centerTitle = stringResource(R.string.details),
            )
        },
        content = {
            Box(modifier = Modifier.padding(spacing16)) {
                // scrollbale column
                Column(
                    modifier =
                    Modifier
                        .padding(it)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Header card that fills the width and draws a rounded primary50 background.
                    // It has spacing32 vertical and no horizontal padding, and centres the image,
                    // title and date.
                    Column(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.onePassColorsPalette.primary50,
                                RoundedCornerShape(sizing12),
                            ).padding(horizontal = 0.dp, vertical = spacing32),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The contentDescription is a fixed literal rather than a string resource,
                        // so it is the same for every plan and every locale.
                        NetworkImage(
                            modifier = Modifier.size(size = sizing76),
                            url = planHistoryDetails.imageUrl,
                            contentDescription = "planImage",
                        )
                        // A Spacer with padding on all sides has no content, so it measures twice
                        // spacing16 in each direction. Here that makes a vertical gap of 2 ×
                        // spacing16. The later spacers use padding(top = …) only, so their gap
                        // equals the single value, for example spacing8 below the title.
                        Spacer(Modifier.padding(spacing16))
                        Text(
                            text = planHistoryDetails.title,
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.h6,
                        )
                        Spacer(Modifier.padding(top = spacing8))
                        Text(
                            text = planHistoryDetails.date,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                    }
                    // Adds a spacing32 gap between the header card and the sections that follow,
                    // whether or not the cancelled label is shown.
                    Spacer(Modifier.padding(top = spacing32))
                    // The cancelled label is animated in and out as status.isCancelled changes.
                    // When the status is not cancelled, the label takes no space and the payment
                    // summary title follows the spacer directly.
                    AnimatedVisibility(
                        visible = planHistoryDetails.status.isCancelled(),
                        content = PlanHistoryDetailsComposables.cancelledPlanBanner,
                    )
                    SectionTitle(text = stringResource(R.string.payment_summary))
                    PaymentSummary(planHistoryDetails)
                    Spacer(Modifier.padding(spacing16))
                    SectionTitle(text = stringResource(R.string.method))
                    // The method card is drawn only when paymentInfo is non-null. The Method
                    // section title above is drawn in either case, so a null paymentInfo leaves
                    // the heading with nothing beneath it.
                    planHistoryDetails.paymentInfo?.let { Method(paymentInfo = it) }
                    Spacer(modifier = Modifier.padding(top = spacing16))
                    // The help button fills the width at a fixed sizing048 height, with spacing16
                    // side and spacing12 vertical padding. The click passes no arguments, so the
                    // caller must already know which plan is open.
                    OnePassOutlinedButton(
                        modifier =
                        Modifier
                            .padding(
                                start = spacing16,
                                top = spacing12,
                                end = spacing16,
                                bottom = spacing12,
                            ).fillMaxWidth()
                            .height(sizing048),
                        onClick = { onGetHelpClicked() },
                        content = {
                            Text(
                                text = stringResource(R.string.get_help),
                                modifier = Modifier.wrapContentSize(),
                            )
                        },
                    )
                }
            }
        },
    )
}

/**
 * Draws a bordered card with the subtotal, optional promotions and e-wallet rows, a divider and
 * the total. In every row the label is the only weighted child. Its weight of 0.3f therefore gives
 * it all the width left after the unweighted texts, whatever the number, which pushes the amount
 * to the end edge.
 */
@Composable
fun PaymentSummary(planHistoryDetails: PlanHistory) {
    Box(
        modifier =
        Modifier
            .padding(top = spacing16)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral50,
                MaterialTheme.shapes.medium,
            ),
    ) {
        Column(
            modifier = Modifier.padding(spacing12),
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = planHistoryDetails.title,
                    modifier = Modifier.weight(0.3f),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                Text(
                    text = planHistoryDetails.subTotalPrice.toDecimalString(),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
            }
            // Elvis binds tighter than comparison, so this reads (discount ?: 0.0) > 0.0. A null,
            // 0.0 or negative discount hides the promotions row, while a discount of 5.0 shows it.
            if (planHistoryDetails.discount ?: 0.0 > 0.0) {
                Spacer(Modifier.padding(top = spacing16))
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.promotions),
                        modifier = Modifier.weight(0.3f),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                    Text(
                        text = planHistoryDetails.discount?.toDecimalString() ?: "0",
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                }
            }
            // Follows the same rule as the discount row: the e-wallet row appears only when
            // eWalletAmount is non-null and greater than 0.0.
            if (planHistoryDetails.eWalletAmount ?: 0.0 > 0.0) {
                Spacer(Modifier.padding(top = spacing16))
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.ewallet),
                        modifier = Modifier.weight(0.3f),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                    Text(
                        text = planHistoryDetails.eWalletAmount?.toDecimalString() ?: "0",
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                }
            }
            // The divider gets a spacing16 gap on each side. These gaps are drawn however many
            // optional rows appeared above it.
            Spacer(Modifier.padding(top = spacing16))
            HorizontalDivider()
            Spacer(Modifier.padding(top = spacing16))
            // The total row uses bodyDefaultBold in neutral900, which sets it apart from the
            // regular neutral700 rows above.
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.total),
                    modifier = Modifier.weight(0.3f),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                )
                // The sar label sits between the weighted Total label and the amount, kept
                // spacing4 away from the amount by its end padding.
                Text(
                    text = stringResource(R.string.sar),
                    modifier = Modifier.padding(end = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
                // finalPrice is rendered with toString rather than toDecimalString, as used for
                // the other amounts. Its text therefore follows the default string form of
                // finalPrice's type.
                Text(
                    text = planHistoryDetails.finalPrice.toString(),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                )
            }
        }
    }
}

/**
 * Shows the payment method as a bordered row of icon, name, sar label and amount, followed by an
 * optional reference line. The outer Column centres its children horizontally, so the reference
 * text sits centred under the full-width card.
 */
@Composable
fun Method(paymentInfo: PlanPaymentInfo) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The method card uses a neutral100 border, while the summary card uses neutral50. It has
        // the same top padding, full width and medium shape as the summary card.
        Box(
            modifier =
            Modifier
                .padding(top = spacing16)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.neutral100,
                    MaterialTheme.shapes.medium,
                ),
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(spacing16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the width is fixed, at sizing32, so the icon's height follows the loaded
                // image.
                NetworkImage(
                    modifier = Modifier.width(sizing32),
                    url = paymentInfo.image,
                    contentDescription = "payment method",
                )
                Spacer(Modifier.padding(top = spacing4))
                // The name is the only weighted child, so it fills the space between the icon and
                // the sar label. Its start padding of spacing16 separates it from the icon.
                Text(
                    text = paymentInfo.name,
                    modifier = Modifier.weight(0.3f).padding(start = spacing16),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                Text(
                    text = stringResource(R.string.sar),
                    modifier = Modifier.padding(end = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
                Spacer(Modifier.padding(top = spacing4))
                // This amount comes from paymentInfo.finalPrice, not from PlanHistory.finalPrice,
                // which the summary total displays.
                Text(
                    text = paymentInfo.finalPrice.toDecimalString(),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                )
            }
        }
        // Adds a spacing12 gap below the card even when no reference line follows it.
        Spacer(Modifier.padding(top = spacing12))
        // When referenceNum is null, no reference text is drawn. Otherwise the value is passed as
        // the single format argument of the referance_x string resource.
        paymentInfo.referenceNum?.let {
            Text(
                text = stringResource(R.string.referance_x, it),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
        }
    }
}
