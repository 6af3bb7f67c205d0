/*
 * Renders one purchased service from a BookedClass as a tappable card. The card layers a stretched
 * drawable background under a column holding a fixed warning banner, a provider header, an
 * optional class name, a dashed divider and an optional validity row. The composable keeps no
 * state of its own: every value comes straight from the item, and taps go back to the caller
 * through onItemClick. Both the whole card and the arrow button report the same item, so the
 * caller handles a single action for either tap.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

/**
 * The modifier argument is applied only to the outer Box, ahead of its own width, border, click
 * and clip modifiers. Callers therefore control outer spacing, but cannot replace the card's
 * border or click behaviour.
 */
@Composable
fun PurchasedServiceCard(
    modifier: Modifier = Modifier, item: BookedClass, onItemClick: (BookedClass) -> Unit
) {
    // The Box stacks its children, so the background image sits under the content column. The
    // border uses the theme's medium shape while the clip uses a fixed 16-unit rounded shape, so
    // the two shapes need not match.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                sizing1, MaterialTheme.onePassColorsPalette.neutral100, MaterialTheme.shapes.medium
            )
            .clickable {
                // The card passes the same item it was built with, so a caller's list can tell
                // which card was tapped without any extra key.
                onItemClick(item)
            }
            .clip(RoundedCornerShape(spacing16)),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the Box only after the content column is measured.
        // The image therefore never makes the card taller. FillBounds stretches the drawable to
        // that size without keeping its aspect ratio.
        Image(
            painterResource(R.drawable.class_bg),
            "",
            modifier = Modifier
                .matchParentSize()
                ,
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The banner has no condition on item data, so every card shows it. It sits outside
            // the padded inner column and fills the width, so it runs edge to edge across the top
            // of the card.
            RoundedColoredMessage(
                text = stringResource(R.string.call_provider_to_schedule_msg),
                modifier = Modifier.fillMaxWidth(),
                type = ColoredMessageType.Warning,
                contentPadding = PaddingValues(
                    horizontal = spacing12, vertical = spacing8,
                ),
                corners = sizing4,
                icon = R.drawable.ic_call,
                iconSize = sizing20
            )

            Column(
                modifier = Modifier.padding(
                    start = spacing16, top = spacing16, end = spacing16, bottom = spacing24
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The logo is a fixed 48-unit square with rounded corners, which keeps header
                    // rows aligned whatever size the provider image is. The arguments are passed
                    // by position.
                    NetworkImage(
                        Modifier
                            .clip(
                                RoundedCornerShape(spacing8)
                            )
                            .size(spacing48),
                        item.providerLogo,
                        "",
                        true,
                        ContentScale.FillBounds
                    )
                    // weight(1F) gives this text column all the width left between the logo and
                    // the arrow button, so long names wrap inside that space and never push the
                    // button off the card.
                    Column(
                        modifier = Modifier
                            .weight(1F)
                            .padding(horizontal = spacing8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The branch line is drawn only when branchName is non-null. The provider
                        // name below it is always shown.
                        item.branchName?.let {
                            Text(
                                it,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }

                        Text(
                            item.providerName,
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.bodySmallBold
                        )
                    }
                    // The arrow button sends the same onItemClick(item) as the whole card, giving
                    // a second, explicit target for one action.
                    NextRoundedButton(painterResource(R.drawable.arrow_right_gray), onClick = {
                        onItemClick(item)
                    })
                }
                // When className is null, nothing is drawn here, including the 12-unit top
                // padding, so the divider moves up. A long class name is cut to one line.
                item.className?.let {
                    Text(
                        it,
                        modifier = Modifier.padding(top = spacing12),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        maxLines = 1,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }
                // The divider's 12-unit vertical padding spaces it evenly between the header block
                // and the validity row.
                DashedDivider(
                    sizing1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing12)
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When formattedDate is null, the icon and the text are both skipped and the
                    // Row stays empty. The date string is placed into the valid_until_x resource
                    // as its format argument.
                    item.formattedDate?.also {
                        Icon(
                            painterResource(R.drawable.calendar),
                            "Calender",
                            Modifier.padding(end = spacing4)
                        )
                        Text(
                            stringResource(R.string.valid_until_x, it),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                }
            }
        }
    }
}
