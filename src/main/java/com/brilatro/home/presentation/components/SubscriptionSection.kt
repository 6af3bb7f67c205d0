/*
 * Draws a subscription summary card from an OldSubscriptionInfo, plus two ways of showing the
 * branches that belong to it. SubscriptionSection reads nearly everything from the nullable
 * subscriptionData. Each text shows only when its value is present, and a few values fall back to
 * defaults. BranchesSection lays out branch logos in a row followed by a bordered "view gyms"
 * button. BranchesMinSection packs the same logos and a round caret into a ConstraintLayout. None
 * of these composables holds state: all output is recomputed from the passed data, and taps go
 * straight to the caller's callbacks.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.toColorInt
import com.brilatro.account.data.model.Branches
import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing28
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize200
import com.brilatro.uicomponent.foundation.theme.typography.fontSize300
import com.brilatro.uicomponent.foundation.theme.typography.fontSize50
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.utils.toFormattedDate
import com.brilatro.R

/**
 * Builds the whole card from the given subscription. onPlanClicked fires only from the small arrow
 * icon, not the whole card. onViewGymsClicked is passed down to BranchesSection, so it can only
 * fire when branches is non-null. Both callbacks default to no-ops, so the card can be shown
 * without handling taps.
 */
@Composable
fun SubscriptionSection(
    subscription: OldSubscriptionInfo,
    onViewGymsClicked: () -> Unit = {},
    onPlanClicked: () -> Unit = {},

    ) {

    // The outer column adds only the bottom gap that separates this card from whatever follows it
    // on the screen.
    Column(
        modifier = Modifier
            .padding(bottom = spacing16)
    ) {
        // A colour string from the data is parsed with toColorInt, which throws on a string it
        // cannot parse; for example "#FF0000" gives opaque red. A null colour or null
        // subscriptionData falls back to the palette's neutral500.
        val backgroundColor = subscription.subscriptionData?.color?.let { Color(it.toColorInt()) }
            ?: MaterialTheme.onePassColorsPalette.neutral500

        // Modifier order matters here: the first horizontal padding is applied before background,
        // so the painted card is inset from the screen edges. The second padding comes after clip,
        // so it only pushes the content inward inside the coloured shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(spacing12)
                )
                .clip(
                    shape = RoundedCornerShape(spacing12)
                )
                .padding(horizontal = spacing16, vertical = spacing20),
        ) {
            // Header row: package image, name and expiry column, then the arrow icon, all centred
            // vertically.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping before sizing gives the image rounded corners at the final size.
                NetworkImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(spacing8))
                        .size(spacing48),
                    url = subscription.subscriptionData?.packageImage,
                    contentDescription = "",
                    true,
                    contentScale = ContentScale.FillBounds
                )

                // weight(1f) makes this column take all width left over by the image and icon,
                // which keeps the arrow pinned to the end.
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacing16)
                        .weight(1f)
                ) {

                    subscription.subscriptionData?.packageName?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = spacing4),
                            style = MaterialTheme.onePassTypography.h6,
                            color = MaterialTheme.onePassColorsPalette.shade0
                        )
                    }
                    // validUntil is parsed as yyyy-MM-dd and shown as day, full month name and
                    // year. When toFormattedDate yields null, the raw string is shown unchanged
                    // instead.
                    subscription.subscriptionData?.validUntil?.let {
                        Text(
                            text = stringResource(
                                R.string.active_till_x, it.toFormattedDate(
                                    inputPattern = "yyyy-MM-dd",
                                    outputPattern = "dd MMMM yyyy"
                                ) ?: it
                            ),
                            modifier = Modifier.padding(top = spacing4),
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                            color = MaterialTheme.onePassColorsPalette.shade0
                        )
                    }
                }

                // This 24-size icon is the only tap target for onPlanClicked.
                Icon(
                    painter = painterResource(R.drawable.arrow_top_right),
                    contentDescription = "info_animation",
                    modifier = Modifier
                        .size(sizing24)
                        .clickable { onPlanClicked() },
                    tint = MaterialTheme.onePassColorsPalette.shade0
                )
            }

            // Separates the header from the activity figures.
            DashedDivider(
                thickness = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing16)
            )

            Text(
                text = stringResource(R.string.activity_last_30_days),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.base,
            )
            // Two stat tiles share the row in a 3:2 ratio. Because the end padding sits inside the
            // first tile's weighted modifier, the gap is taken out of that tile's three-fifths
            // share.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing16),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Padding is placed before background, so the gap to the second tile stays
                // unpainted.
                Column(
                    modifier = Modifier
                        .padding(end = spacing16)
                        .weight(3f)
                        .background(
                            color = MaterialTheme.onePassColorsPalette.base,
                            shape = RoundedCornerShape(spacing8)
                        )
                        .padding(spacing16)
                ) {
                    // The number appears only when bookedClassesCount is non-null; the label below
                    // is always shown, so a missing count leaves just the label.
                    subscription.subscriptionData?.bookedClassesCount?.let {
                        Text(
                            text = "$it",
                            style = MaterialTheme.onePassTypography.h5,
                            color = MaterialTheme.onePassColorsPalette.neutral900
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = spacing4),
                        text = stringResource(R.string.upcoming_Bookings),
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                        color = MaterialTheme.onePassColorsPalette.neutral500
                    )
                }

                // The narrower tile holds completed visits; as with bookings, the count is
                // optional and the label is not.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .background(
                            color = MaterialTheme.onePassColorsPalette.base,
                            shape = RoundedCornerShape(spacing8)
                        )
                        .padding(spacing16)
                ) {
                    subscription.subscriptionData?.visitsCount?.let {
                        Text(
                            text = "$it",
                            style = MaterialTheme.onePassTypography.h5,
                            color = MaterialTheme.onePassColorsPalette.neutral900
                        )
                    }
                    // The label sits in the narrower tile, so it uses AutoResizeText bounded
                    // between fontSize50 and fontSize200 and is kept to one ellipsised line.
                    AutoResizeText(
                        text = stringResource(R.string.completed_visits),
                        fontSizeRange = FontSizeRange(
                            min = fontSize50,
                            max = fontSize200
                        ),
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                        modifier = Modifier.padding(top = spacing4),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // Clip comes before background so the white guidelines panel gets rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing16)
                    .clip(RoundedCornerShape(spacing8))
                    .background(MaterialTheme.onePassColorsPalette.base),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(spacing16),
                ) {
                    // The guidelines heading inserts the package name and is skipped entirely when
                    // the name is null.
                    subscription.subscriptionData?.packageName?.let {
                        Text(
                            text = stringResource(
                                R.string.x_network_guidelines,
                                it
                            ),
                            style = MaterialTheme.onePassTypography.bodySmallBold,
                            color = MaterialTheme.onePassColorsPalette.neutral900
                        )
                    }
                    DashedDivider(
                        thickness = sizing1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacing12)
                    )
                    // The whole access sentence is skipped when subscriptionData is null.
                    // Otherwise missing fields fall back to 0 branches, the localised male string
                    // and 1 visit per day. The argument order must match the placeholders in
                    // access_x_gym.
                    subscription.subscriptionData?.let {
                        Text(
                            text = stringResource(
                                R.string.access_x_gym,
                                it.branchesCount ?: 0,
                                it.gender ?: stringResource(R.string.male),
                                it.visitsPerDayCount ?: 1
                            ),
                            modifier = Modifier.padding(vertical = spacing12),
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                            color = MaterialTheme.onePassColorsPalette.neutral900
                        )
                    }
                    // When branches is null, neither the logos nor the view gyms button are shown.
                    // An empty list still shows the button, just with no logos.
                    subscription.branches?.let {
                        BranchesSection(
                            it,
                            onViewGymsClicked
                        )
                    }


                }
            }
        }
    }

}

/**
 * Shows one logo per branch with no upper limit, then the view gyms button, all in one unscrolled
 * Row. A long list therefore competes with the button for width.
 */
@Composable
fun BranchesSection(
    branches: List<Branches>,
    onViewGymsClicked: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // The Spacer only carries end padding, which gives it a width of spacing8 after every
        // logo, including the last, before the button.
        branches.forEach { branch ->
            NetworkImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(spacing8))
                    .size(sizing048),
                url = branch.logo,
                contentDescription = "",
                true,
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.padding(end = spacing8))
        }

        // The border follows the theme's medium shape. No clip is applied, so the ripple from the
        // inner clickable is not confined to that shape.
        Box(
            modifier = Modifier
                .border(
                    width = (1).dp, // Adjust the border width as needed
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    shape = MaterialTheme.shapes.medium
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // clickable is placed before padding, so the tap area covers the padded region and not
            // just the text and caret.
            Row(
                modifier = Modifier
                    .clickable { onViewGymsClicked() }
                    .padding(horizontal = spacing8, vertical = spacing16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label whatever width the caret leaves. The font then
                // shrinks within fontSize50 to fontSize300 to keep it on one centred line.
                AutoResizeText(
                    text = stringResource(R.string.view_gyms),
                    fontSizeRange = FontSizeRange(
                        min = fontSize50,
                        max = fontSize300
                    ),
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Image(
                    painter = painterResource(R.drawable.caret_right),
                    contentDescription = "caret_right",
                    modifier = Modifier.size(sizing16)
                )
            }
        }
    }
}

/**
 * Compact variant: the branch logos and a round caret button are placed by constraint helpers
 * rather than by a Row, which lets the caret's position depend on the logos.
 */
@Composable
fun BranchesMinSection(
    branches: List<Branches>,
    onViewGymsClicked: () -> Unit = {},
) {

    ConstraintLayout {
        // Reference for the caret button, created alongside the per-logo references.
        val containerConstraint = createRef()
        // One reference per branch, built in the same order as branches. That is what lets
        // refs[index] below always belong to the branch at that index.
        val refs = branches.map { createRef() }

        // Each logo hands its index and the full reference list to imageConstraint, which sets
        // that logo's constraints. The shadow with clip=true also crops the image to a circle.
        branches.forEachIndexed { index, branch ->
            NetworkImage(
                modifier = Modifier
                    .constrainAs(refs[index]) { imageConstraint(index, refs) }
                    .size(sizing28)
                    .shadow(
                        elevation = sizing4,
                        shape = CircleShape,
                        clip = true
                    ),
                url = branch.logo,
                contentDescription = "",
                true,
                contentScale = ContentScale.FillBounds
            )
        }

        // Modifier order builds the button from the outside in: a clipped circular shadow, a white
        // disc, a spacing1 inset, then the primary-coloured ring. The tap handler comes next, and
        // the final spacing4 padding shrinks the caret inside the ring.
        Image(
            painter = painterResource(R.drawable.caret_right),
            contentDescription = "caret_right",
            modifier = Modifier
                .constrainAs(containerConstraint) {
                    // Placement of the caret is delegated to containerConstraint, which receives
                    // every logo reference and the branch list.
                    containerConstraint(refs, branches)
                }
                .size(sizing32)
                .shadow(
                    elevation = sizing2,
                    shape = CircleShape,
                    clip = true
                )
                .background(color = Color.White, shape = CircleShape)
                .padding(spacing1)
                .border(
                    width = (1).dp, // Adjust the border width as needed
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    shape = CircleShape
                )
                .clickable { onViewGymsClicked() }
                .padding(spacing4),
        )
    }
}

/**
 * Places logo index on the row's vertical centre, sizing16 after the start of the logo before it
 * (the first one sizing16 after the parent's start), so the logos overlap.
 */
private fun ConstrainScope.imageConstraint(index: Int, refs: List<ConstrainedLayoutReference>) {
    centerVerticallyTo(parent)
    start.linkTo(
        anchor = if (index == 0) parent.start else refs[index - 1].start,
        margin = sizing16
    )
}

/**
 * Places the caret on the row's vertical centre, sizing16 after the start of the last logo;
 * branches must not be empty.
 */
private fun ConstrainScope.containerConstraint(
    refs: List<ConstrainedLayoutReference>,
    branches: List<Branches>
) {
    centerVerticallyTo(parent)
    start.linkTo(refs[branches.size - 1].start, sizing16)
}

/**
 * Renders the card inside AppTheme, which provides the theme values the card reads, using a
 * default-constructed OldSubscriptionInfo.
 */
@Preview
@Composable
fun PreviewSubscriptionSection() {
    AppTheme {
        SubscriptionSection(subscription = OldSubscriptionInfo())
    }
}
