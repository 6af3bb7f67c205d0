/*
 * Draws the bottom action bar of the provider details screen in one of three layouts.
 * DetailsActionBar picks the layout: a package-subscription user with visit-tracking data gets the
 * private ScheduleActionBar, fed from that data's fields, and everyone else gets a full-width main
 * button with an optional square check-in button beside it. ActionBar is a separate title,
 * description and button layout that DetailsActionBar never calls. All three stack a one-unit
 * neutral divider line over a padded row on a base-coloured column, so they look alike when
 * swapped. The previews render the layouts inside AppTheme with fixed sample values.
 */
package com.brilatro.providerdetails.presentation.screen.actionbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.VisitingTrackingInfo
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassCircularProgressIndicator
import com.brilatro.utils.Util

@Composable
fun DetailsActionBar(
    isPackageSubscriptionUser: Boolean,
    isSmartEntry: Boolean,
    canCheckIn: Boolean,
    visitingTrackingInfo: VisitingTrackingInfo?,
    buttonText: String,
    onButtonClicked: () -> Unit,
    onCheckInClick: () -> Unit
) {
    // Both conditions must hold. A subscription user whose visitingTrackingInfo is null falls
    // through to the generic button layout. In the schedule branch canCheckIn, isSmartEntry and
    // onCheckInClick are not used, so no check-in button appears there.
    if (isPackageSubscriptionUser && visitingTrackingInfo != null) {
        ScheduleActionBar(
            totalVisits = visitingTrackingInfo.maxVisits,
            remainingVisits = visitingTrackingInfo.remainingVisits,
            validUntilDate = visitingTrackingInfo.validUntilDate,
            buttonText = buttonText,
            onButtonClick = onButtonClicked)
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.onePassColorsPalette.base),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Spacer one sizing1 tall with a background serves as the top divider line, and it
            // is repeated in each layout so that all of them share the same top edge.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(sizing1)
                    .background(MaterialTheme.onePassColorsPalette.neutral100)
            )
            // The row fills the width so that the weighted button below can measure the space that
            // is left.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(all = spacing16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the button all row width not taken by the check-in square
                // (sizing048 plus the spacing8 start padding). When canCheckIn is false, the
                // button spans the full padded row.
                OnePassButton(modifier = Modifier
                    .weight(1f)
                    .height(sizing048), onClick = {
                    onButtonClicked()
                }, content = {
                    Text(
                        text = buttonText,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                })
                // The check-in square is added only when canCheckIn is true. Its whole bordered
                // box is clickable, not just the icon, and a tap calls onCheckInClick.
                if (canCheckIn) {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = spacing8
                            )
                            .size(sizing048)
                            .border(
                                sizing1,
                                MaterialTheme.onePassColorsPalette.tertiary500,
                                RoundedCornerShape(sizing8)
                            )
                            .clickable { onCheckInClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // isSmartEntry chooses the code icon over the scan icon. The tint uses the
                        // same tertiary500 colour as the border so that the icon and its frame
                        // match.
                        Image(
                            painter = painterResource(
                                id = if (isSmartEntry) R.drawable.check_in_code_outlined else R.drawable.check_in_scan_outlined
                            ),
                            contentDescription = "Check-In",
                            modifier = Modifier.size(sizing20),
                            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.tertiary500)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ActionBar(
    title: String,
    description: String,
    buttonText: String,
    colors: ButtonColors? = null,
    buttonRightIcon: Painter? = null,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.onePassColorsPalette.base),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(sizing1)
                .background(MaterialTheme.onePassColorsPalette.neutral100)
        )
        // The title and description column sits at the start of the row, and the button sits after
        // the weighted spacer.
        Row(
            modifier = Modifier.padding(all = spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
                Text(
                    text = description,
                    color = MaterialTheme.onePassColorsPalette.silver700,
                    style = MaterialTheme.onePassTypography.h6
                )
            }
            // This weighted spacer takes up the free width between the text column and the button,
            // which pushes the button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // colors is passed through as given, including null when the caller does not supply
            // it, so the button's own handling of null decides its look.
            OnePassButton(
                modifier = Modifier.height(sizing56),
                onClick = { onClick() },
                colors = colors,
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(spacing4)
                    ) {
                        Text(text = buttonText)
                        // The trailing icon is drawn only when a painter is supplied. It has an
                        // empty contentDescription and is tinted with the base colour.
                        if (buttonRightIcon != null) {
                            Icon(
                                painter = buttonRightIcon,
                                tint = MaterialTheme.onePassColorsPalette.base,
                                contentDescription = ""
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * Receives its numbers and date string from DetailsActionBar, which copies them from
 * VisitingTrackingInfo. onButtonClick defaults to a no-op so that callers such as the preview may
 * leave it out.
 */
@Composable
internal fun ScheduleActionBar(
    totalVisits: Int,
    remainingVisits: Int,
    validUntilDate: String,
    buttonText: String,
    onButtonClick: () -> Unit = {}

) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.onePassColorsPalette.base),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(sizing1)
                .background(MaterialTheme.onePassColorsPalette.neutral100)
        )
        // spacedBy(spacing16) puts fixed gaps between the progress ring, the text column and the
        // spacer, and the weighted spacer still absorbs the remaining width.
        Row(
            modifier = Modifier.padding(all = spacing16),
            horizontalArrangement = Arrangement.spacedBy(spacing16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ring shows the remaining count as text and fills by the fraction remaining over
            // total, computed in Float. For example, 2 remaining of 4 gives 2f / 4 = 0.5, a
            // half-filled ring. The fraction is passed as a lambda, so it is read when the
            // indicator asks for it.
            OnePassCircularProgressIndicator(
                text = remainingVisits.toString(),
                progress = { remainingVisits.toFloat() / totalVisits })
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing2), horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.remaining_visits_until),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
                // The date is formatted with the "MMM dd" pattern. If Util.formatDateForDisplay
                // returns null, the raw validUntilDate string is shown unchanged inside the
                // untill_x text.
                Text(
                    text = stringResource(
                        R.string.untill_x,
                        Util.formatDateForDisplay(validUntilDate, "MMM dd") ?: validUntilDate
                    ),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // An explicit PaddingValues(spacing16) sets the inner padding of this button, unlike
            // the other bars, and the text is centred in case the label wraps.
            OnePassButton(
                modifier = Modifier.height(sizing56),
                onClick = { onButtonClick() },
                contentPadding = PaddingValues(spacing16),
                content = {
                    Text(
                        text = buttonText,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewSubscribeActionBar() {
    AppTheme {
    }
}

/**
 * Previews ActionBar with placeholder text and no colours or icon, so the default button styling
 * applies.
 */
@Preview
@Composable
private fun PreviewSilverActionBar() {
    AppTheme {
        ActionBar(
            title = "Title",
            description = "Description",
            buttonText = "Button",
            onClick = {}
        )
    }
}

/**
 * Previews the schedule layout with 2 of 4 visits remaining, which draws a half-filled ring, and
 * with the real schedule_a_visit button label.
 */
@Preview
@Composable
private fun PreviewScheduleActionBar() {
    AppTheme {
        ScheduleActionBar(
            totalVisits = 4,
            remainingVisits = 2,
            validUntilDate = "2025-01-01",
            buttonText = stringResource(R.string.schedule_a_visit),
            onButtonClick = {}
        )
    }
}
