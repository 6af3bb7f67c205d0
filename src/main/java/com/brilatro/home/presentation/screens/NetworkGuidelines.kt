/*
 * Shows an overlay that lists a set of branches, under a banner that invites the member to switch
 * plans for extra credits. NetworkGuidelines wraps everything in an Overlay and hands the
 * retrieval state to NetworkGuidelineBodyContent. That function draws nothing until the state is a
 * success. It then lays out a Scaffold whose banner comes from the package subscription's plan and
 * whose list holds one GymItem card per entry in the data's branches. No state is held here: every
 * value arrives as a parameter, and both user actions leave through the onDismiss and
 * onSwitchPlanClicked callbacks.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.topbar.TopBar

/**
 * This is the entry point of the screen. Both callbacks default to no-ops, so the overlay can be
 * shown without wiring them. bottomNavHeight defaults to zero, which adds no bottom padding.
 */
@Composable
fun NetworkGuidelines(
    packageAccountState: SubscriptionUiState.PackageSubscriptionState,
    networkGuidelinesUiState: DataRetrieveUiState<NetworkGuideLinesData>,
    onDismiss: () -> Unit = {},
    onSwitchPlanClicked: () -> Unit = {},
    bottomNavHeight: Dp = 0.dp,
) {

    // The bottom padding equal to bottomNavHeight goes on the Overlay's container, so the overlay
    // ends that far above the bottom of the space it is given. The same onDismiss is passed to the
    // Overlay, whose configuration lets back close it, and reaches the top bar arrow inside the
    // body, so every way out ends in one callback.
    Overlay(
        containerModifier = Modifier.padding(bottom = bottomNavHeight),
        overlayContentModel = OverlayContentModel(
            background = OverlayBackground.Color(Color.White),
            false,
        ) {
            networkGuidelinesUiState?.let {
                // The body takes its callbacks positionally, and its order is onSwitchPlanClicked
                // then onDismiss, the reverse of this function's parameters. Swapping them here
                // would make the back arrow switch plans and the button close the overlay.
                NetworkGuidelineBodyContent(
                    packageAccountState,
                    it,
                    onSwitchPlanClicked,
                    onDismiss
                )
            }
        },
        configuration = OverlayConfiguration(
            true,
            true,
            false,
            Size.WRAP,
        ),
        onDismiss = { onDismiss() }
    )
}

/**
 * Renders only for DataRetrieveUiState.SuccessUiState. For any other state it emits nothing inside
 * the overlay.
 */
@Composable
fun NetworkGuidelineBodyContent(
    packageAccountState: SubscriptionUiState.PackageSubscriptionState,
    networkGuidelinesUiState: DataRetrieveUiState<NetworkGuideLinesData>,
    onSwitchPlanClicked: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    if (networkGuidelinesUiState is DataRetrieveUiState.SuccessUiState) {
        val networkGuidelinesData = networkGuidelinesUiState.data

        // The containerColor and contentColor both use the palette's base color. The texts below
        // pass their own colors, so the Scaffold's content color reaches only elements that set
        // none.
        Scaffold(
            topBar = {
                TopBar(
                    leftIcon = painterResource(R.drawable.arrow_left),
                    onLeftIconClick = { onDismiss() },
                    centerTitle = stringResource(R.string.network_guidelines),
                )
            },
            containerColor = MaterialTheme.onePassColorsPalette.base,
            contentColor = MaterialTheme.onePassColorsPalette.base,
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Modifier order matters here. The first padding is a margin outside the
                    // rounded primary100 background, and the second insets the content inside it
                    // by spacing16 horizontally and spacing24 vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacing16)
                            .background(
                                MaterialTheme.onePassColorsPalette.primary100,
                                RoundedCornerShape(sizing16)
                            )
                            .padding(horizontal = spacing16, vertical = spacing24),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this column all the width the Row has left after the
                        // fixed-width image. The end padding keeps its text clear of the image.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = spacing24),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Both texts pass the plan's switchingBonusPercentage as the format
                            // argument of their string resources, so the two messages always quote
                            // the same bonus value.
                            Text(
                                text = stringResource(R.string.extra_credits, packageAccountState.plan.switchingBonusPercentage),
                                color = MaterialTheme.onePassColorsPalette.neutral900,
                                style = MaterialTheme.onePassTypography.h6,
                            )

                            Text(
                                text = stringResource(R.string.switch_to_credits_message, packageAccountState.plan.switchingBonusPercentage),
                                modifier = Modifier
                                    .padding(
                                        top = spacing16,
                                        bottom = spacing20
                                    ),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )

                            // Tapping only forwards to onSwitchPlanClicked; any plan change or
                            // navigation happens in the caller.
                            OnePassButton(
                                modifier = Modifier
                                    .padding(spacing4)
                                    .height(sizing048),
                                onClick = { onSwitchPlanClicked() },
                            ) {
                                Text(
                                    text = stringResource(R.string.switch_to_new_plan),
                                    color = MaterialTheme.onePassColorsPalette.base,
                                    style = MaterialTheme.onePassTypography.bodySmallBold
                                )
                            }
                        }
                        // The image has a fixed width and no weight, so the Row measures it first
                        // and the text column shrinks around it on narrow screens.
                        Image(
                            painter = painterResource(R.drawable.gift_referral),
                            contentDescription = "",
                            modifier = Modifier.width(sizing84)
                        )
                    }

                    // In the Column, fillMaxSize takes the height still free below the banner. As
                    // a lazy list, it composes only the branch cards in view.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(spacing16)
                    ) {
                        // The gyms the plan can visit, then the ones it can visit daily, each
                        // under its header.
                        GymListContent(networkGuidelinesData)(this)
                    }
                }
            }
        )
    }
}

/**
 * Draws one bordered card for a branch. The branch name, rate, ratings count and visits ring are
 * each skipped when their values are null, rather than drawn with a placeholder.
 */
@Composable
fun GymItem(branchData: BranchData) {
    // The bottom padding comes before the border, so the spacing12 gap between cards lies outside
    // each outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = spacing12)
            .border(
                width = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = MaterialTheme.shapes.medium
            )
            .clickable {
            }
            .clip(RoundedCornerShape(spacing16)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip precedes size, so the logo is cut to a rounded square of spacing48 with
                    // spacing8 corners. FillBounds stretches the image to that square whatever its
                    // aspect ratio.
                    NetworkImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(spacing8))
                            .size(spacing48),
                        url = branchData.providerLogo,
                        "",
                        true,
                        contentScale = ContentScale.FillBounds
                    )

                    // This weighted column takes the width between the logo and the visits ring,
                    // so long names wrap instead of pushing the ring off the card.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = spacing8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        branchData.branchName?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )
                        }
                        // providerName is drawn unconditionally, unlike branchName above it. Its
                        // top padding keeps a spacing4 gap even when no branch name precedes it.
                        Text(
                            text = branchData.providerName,
                            modifier = Modifier.padding(top = spacing4),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.bodySmallBold
                        )
                        // Rate and ratings count are checked separately. A branch can therefore
                        // show a star rating without a count, or a count without a rating.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            branchData.rate?.let {
                                Row(
                                    modifier = Modifier.padding(top = spacing4),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.star),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(end = spacing2)
                                            .size(spacing8)
                                    )
                                    // The rate is passed through toDecimalString with argument 1
                                    // before display.
                                    Text(
                                        text = it.toDecimalString(1),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )
                                }
                            }
                            // The count goes through toLocalizedString and is then inserted into
                            // the x_ratings resource as its format argument.
                            branchData.ratingsCount?.let {
                                Text(
                                    text = stringResource(
                                        R.string.x_ratings,
                                        it.toLocalizedString()
                                    ),
                                    modifier = Modifier
                                        .padding(
                                            start = spacing8,
                                            top = spacing4
                                        ),
                                    color = MaterialTheme.onePassColorsPalette.neutral500,
                                    style = MaterialTheme.onePassTypography.footnoteRegular
                                )
                            }
                        }
                    }

                    // The ring and the number overlap in this Box: the ring sits at the top start
                    // and the text is centered over it.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The ring is drawn only when both remainingVisits and maxMonthlyVisits
                        // are present. For example, 3 remaining of 12 gives 3f / 12 = 0.25, a
                        // quarter arc. Float division does not throw, so a maxMonthlyVisits of 0
                        // yields Infinity, or NaN when remainingVisits is also 0.
                        branchData.remainingVisits?.let { remainingVisits ->
                            branchData.maxMonthlyVisits?.let { maxMonthlyVisits ->
                                // Share of the monthly visits still left, in the 0..1 range the indicator expects
                                val progressPercentage = remainingVisits.toFloat() / maxMonthlyVisits
                                // The lambda form of progress reads the value when drawing. The
                                // neutral100 track stays visible behind the secondary300 arc, and
                                // the round cap rounds both ends of the arc.
                                CircularProgressIndicator(
                                    progress = { progressPercentage },
                                    color = MaterialTheme.onePassColorsPalette.secondary300,
                                    strokeWidth = sizing2,
                                    trackColor = MaterialTheme.onePassColorsPalette.neutral100,
                                    strokeCap = StrokeCap.Round,
                                )
                            }
                        }
                        // Unlike the ring, this text needs only maxMonthlyVisits to be present.
                        branchData.maxMonthlyVisits?.let { maxMonthlyVisits ->
                            Text(
                                text = maxMonthlyVisits.toString(),
                                modifier = Modifier
                                    .align(Alignment.Center),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(top = spacing16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.check_in_code),
                        contentDescription = "",
                        tint = MaterialTheme.onePassColorsPalette.neutral500
                    )
                    // Both values are converted with toString before reaching remaining_visits.
                    // The resource therefore receives them as strings, remaining first and maximum
                    // second.
                    if (branchData.remainingVisits != null && branchData.maxMonthlyVisits != null) {
                        Text(
                            text = stringResource(
                                R.string.remaining_visits,
                                branchData.remainingVisits.toString(),
                                branchData.maxMonthlyVisits.toString()
                            ),
                            modifier = Modifier.padding(start = spacing4),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.caption2Regular
                        )
                    }
                }
            }
        }
    }
}
