/*
 * Draws one tappable gym branch card from a single BranchData value, with a header image, a detail
 * section, an optional access banner and a row of info chips. Data flows one way: every visible
 * element is chosen by whether a BranchData field is null, zero or true, and the only thing sent
 * back out is the gymId, passed to onGymClicked when the card is tapped. showAccessWarning is the
 * one caller switch besides the data, and it only affects the access banner. No state is held, so
 * each recomposition rebuilds the card from its arguments.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize200
import com.brilatro.uicomponent.foundation.theme.typography.fontSize50
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Composes the whole card; the caller's modifier goes only on the outer Box. branchData must be
 * supplied, and onGymClicked receives just the id, not the BranchData, so a handler that needs
 * more data has to look it up by gymId.
 */
@Composable
fun GymCard(
    modifier: Modifier = Modifier,
    branchData: BranchData,
    showAccessWarning: Boolean = false,
    onGymClicked: (gymId: Int) -> Unit,
) {
    // The border and the clickable sit on the outermost Box, so a tap anywhere on the card fires
    // the callback, including on the chips and banner. The border's rounded corners use spacing12,
    // the same radius as the header clip below, so the image corners follow the outline.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .border(
                width = BorderWidthDefault,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = RoundedCornerShape(spacing12)
            )
            .clickable {
                // Only branchData.gymId leaves this composable; the card has no other output.
                onGymClicked.invoke(branchData.gymId)

            }
    ) {
        Column {

            // The header has a fixed height of sizing156 whatever the image size. The clip makes
            // the image and both overlays keep to the rounded corners.
            Box(
                modifier = Modifier
                    .height(sizing156)
                    .clip(RoundedCornerShape(spacing12))
            ) {
                // The image fills the width but stops spacing12 above the header's bottom edge
                // because of its bottom padding. ContentScale.FillBounds stretches the picture to
                // that box without keeping its aspect ratio.
                NetworkImage(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacing12),
                    url = branchData.image,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // Comparing with true means only a true value shows the badge; false, and null if
                // the field allows it, both hide it.
                if (branchData.smartEntry == true) {
                    // The badge is declared after the image inside the same Box, so it is drawn on
                    // top of it, pinned to the top-start corner and inset by spacing12 on both
                    // axes.
                    Row(
                        modifier = Modifier
                            .padding(start = spacing12, top = spacing12)
                            .align(Alignment.TopStart),
                        horizontalArrangement = Arrangement.spacedBy(spacing4),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.scanner_white),
                            contentDescription = "scanner_white",
                            modifier = Modifier.size(sizing20)
                        )
                        Text(
                            text = stringResource(id = R.string.smartEntry),
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                }
                // The distance pill appears only when distance is non-null. The value is passed
                // unchanged as the format argument of x_distance_km, so any rounding or unit text
                // comes from that string resource.
                if (branchData.distance != null) {

                    // The padding comes before clip and background, so the spacing8 gap from the
                    // right edge stays outside the rounded pill. Swapping that order would paint
                    // the base colour into the gap as well.
                    Box(
                        modifier = Modifier
                            .padding(end = spacing8)
                            .align(Alignment.BottomEnd)
                            .clip(RoundedCornerShape(spacing16))
                            .background(
                                MaterialTheme.onePassColorsPalette.base
                            )
                    ) {

                        // The inner padding, spacing8 on the sides and spacing4 top and bottom,
                        // sets the pill's size around the icon and text.
                        Row(
                            modifier = Modifier.padding(
                                start = spacing8,
                                top = spacing4,
                                end = spacing8,
                                bottom = spacing4
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_gym_distance),
                                contentDescription = "info icon",
                                modifier = Modifier.size(sizing12)
                            )
                            Text(
                                text = stringResource(
                                    id = R.string.x_distance_km,
                                    branchData.distance.orEmpty()
                                ),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )

                        }

                    }
                }
            }
            // The detail section has side and bottom padding but none at the top. The gap under
            // the header comes from the image's bottom padding instead.
            Column(
                modifier = Modifier.padding(
                    start = spacing12,
                    end = spacing12,
                    bottom = spacing16
                )
            ) {
                // The provider logo sits at the left, with the text column beside it, both centred
                // vertically against each other.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clip runs before size, so the spacing48 square logo gets rounded
                    // spacing8 corners.
                    NetworkImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(spacing8))
                            .size(spacing48),
                        url = branchData.providerLogo,
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )


                    // Each of the three text lines (branchName, providerName, type) is limited to
                    // one line with an ellipsis, so long names never push the rating row down.
                    Column(modifier = Modifier.padding(horizontal = spacing8)) {
                        Text(
                            text = branchData.branchName,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,

                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                        Text(
                            text = branchData.providerName,
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.onePassTypography.footnoteBold
                        )

                        Text(
                            text = branchData.type,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                        // A rate of exactly 0.0 is treated as no rating and hides the whole rating
                        // row. Any other value, for example 3.5, shows the star and the value
                        // formatted by toDecimalString with 1 as its second argument.
                        if (branchData.rate != 0.0) {

                            Row(

                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The star and its number are grouped in their own Row, so the
                                // optional ratings count can be added beside them as a separate
                                // element.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,

                                    ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.star),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(end = spacing2)
                                            .size(spacing8)
                                    )
                                    Text(
                                        text = branchData.rate.toDecimalString(1),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        style = MaterialTheme.onePassTypography.footnoteRegular,
                                    )
                                }
                                // The ratings count is shown only when it is non-null. It goes
                                // through toLocalizedString before being placed into x_ratings,
                                // and spacing8 of start padding separates it from the rating
                                // value.
                                if (branchData.ratingsCount != null) {
                                    Text(
                                        modifier = Modifier.padding(start = spacing8),
                                        text = stringResource(
                                            id = R.string.x_ratings,
                                            (branchData.ratingsCount ?: 0).toLocalizedString()
                                        ),
                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )
                                }
                            }
                        } else {
                            // With no rating, a spacing20 Spacer takes the place of the rating
                            // row, so the text column keeps some height instead of collapsing to
                            // three lines.
                            Spacer(modifier = Modifier.height(spacing20))
                        }
                    }
                }

                // Both conditions must hold for the banner: canAccess must be non-null and
                // showAccessWarning must be true. If either fails, nothing is drawn and the
                // divider follows the provider row directly.
                if (branchData.canAccess != null) {
                    // The four values are declared without initial values. Kotlin's definite
                    // assignment rules then require each branch below to assign all of them before
                    // use, so a new branch must set every one.
                    val backgroundColor: Color
                    val iconColor: Color
                    val textColor: Color
                    val text: String
                    if (showAccessWarning) {
                        // The non-null assertion relies on the outer null check on canAccess. A
                        // true value selects can_access_msg on secondary100, and a false value
                        // selects switch_msg on warning100.
                        if (branchData.canAccess!!) {
                            backgroundColor = MaterialTheme.onePassColorsPalette.secondary100
                            // The icon tint is warning900 in both branches. Only the background,
                            // the message and the text colour differ between them.
                            iconColor = MaterialTheme.onePassColorsPalette.warning900
                            text = stringResource(id = R.string.can_access_msg)
                            textColor = MaterialTheme.onePassColorsPalette.warning900

                        } else {
                            backgroundColor = MaterialTheme.onePassColorsPalette.warning100
                            iconColor = MaterialTheme.onePassColorsPalette.warning900
                            text = stringResource(id = R.string.switch_msg)
                            // For the false branch the text colour is secondary900, while the true
                            // branch uses warning900 for both icon and text.
                            textColor = MaterialTheme.onePassColorsPalette.secondary900
                        }
                        // The banner spans the full width and sits spacing32 below the provider
                        // row because of its top padding.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing32)
                                .clip(RoundedCornerShape(spacing4))
                                .background(backgroundColor)
                        ) {
                            // spacing8 between the info icon and the message and spacing4 inner
                            // padding keep the banner compact; the message has no line limit, so
                            // long text wraps and makes the banner taller.
                            Row(
                                modifier = Modifier.padding(spacing4),
                                horizontalArrangement = Arrangement.spacedBy(spacing8),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.info_circle),
                                    contentDescription = "info icon",
                                    modifier = Modifier.size(sizing16),
                                    tint = iconColor
                                )
                                Text(
                                    text = text,
                                    color = textColor,
                                    style = MaterialTheme.onePassTypography.caption1Regular
                                )

                            }

                        }
                    }
                }



                // The dashed divider has spacing12 above and below it. It is always drawn, even
                // when neither chip below is present.
                DashedDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing12),
                    thickness = sizing1,
                )

                // Each chip is added only when its field is non-null. Inside each also block, it
                // is that non-null value, so an all-null pair leaves an empty Row under the
                // divider.
                Row(verticalAlignment = Alignment.Top) {
                    branchData.credits?.also {
                        // The credits chip is wrapped in a Row with spacing8 of horizontal
                        // padding, which also provides the gap before the classes chip. The
                        // classes chip has no such padding of its own.
                        Row(
                            modifier = Modifier.padding(horizontal = spacing8),
                            verticalAlignment = Alignment.Top
                        ) {


                            // The chip outline is a one-dp neutral100 border. Its content is
                            // padded inside by the Row below, so the border hugs the icon and
                            // text.
                            Box(

                                modifier = Modifier
                                    .border(
                                        width = BorderWidthDefault,
                                        color = MaterialTheme.onePassColorsPalette.neutral100,
                                        shape = MaterialTheme.shapes.medium
                                    )
                                    .clip(RoundedCornerShape(spacing32))

                            ) {

                                Row(
                                    modifier = Modifier.padding(
                                        start = spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4,
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The coin image is fixed at sizing16, matching the calendar
                                    // icon in the classes chip.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_coin),
                                        contentDescription = "icon",
                                        modifier = Modifier.size(sizing16)
                                    )
                                    // credits is formatted by toDecimalString with its default
                                    // arguments, unlike the rating, which passes 1. The result
                                    // then fills the starts_at_x string.
                                    Text(
                                        modifier = Modifier.padding(start = spacing4),
                                        text = stringResource(
                                            id = R.string.starts_at_x,
                                            it.toDecimalString()
                                        ),
                                        style = MaterialTheme.onePassTypography.footnoteRegular,
                                        color = MaterialTheme.onePassColorsPalette.neutral500
                                    )

                                }
                            }

                        }
                    }

                    // classes is passed directly as the format argument of x_sessions_today. No
                    // formatting is applied here, so the string resource decides how the count
                    // reads.
                    branchData.classes?.also {

                        Row(

                            verticalAlignment = Alignment.Top
                        ) {


                            Box(
                                modifier = Modifier
                                    .border(
                                        width = BorderWidthDefault,
                                        color = MaterialTheme.onePassColorsPalette.neutral100,
                                        shape = MaterialTheme.shapes.medium
                                    )
                                    .clip(RoundedCornerShape(spacing32))

                            ) {

                                Row(
                                    modifier = Modifier.padding(
                                        start =  spacing8,
                                        top = spacing4,
                                        end = spacing8,
                                        bottom = spacing4,
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_calendar),
                                        contentDescription = "icon",
                                        modifier = Modifier.size(sizing16)

                                    )
                                    // The session text is the only text here given a
                                    // FontSizeRange, from fontSize50 to fontSize200, along with
                                    // one line and an ellipsis. Its available width depends on
                                    // whether the credits chip is present beside it in the same
                                    // Row.
                                    AutoResizeText(
                                        modifier = Modifier.padding(start = spacing4),
                                        text = stringResource(id = R.string.x_sessions_today, it),
                                        fontSizeRange = FontSizeRange(fontSize50, fontSize200),

                                        color = MaterialTheme.onePassColorsPalette.neutral500,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
                                    )

                                }
                            }


                        }
                    }

                }
            }
        }

    }

}

@Preview
@Composable
fun PreviewGymCard() {
    AppTheme {
    }
}
