/*
 * Renders the details card for one class: a time-range row, an optional allowed-stay row, the
 * date, the trainer and a credits row, then a provider card and, for upcoming bookings only, a
 * calendar button and a check-in button. Each optional row is emitted only when its source value
 * is present, so null data removes that row instead of showing a placeholder. The booking state
 * controls three things: the refund badge for cancelled bookings, whether the provider card is in
 * booking mode (any non-null state), and the upcoming-only action row. The enabled state, icon and
 * tint of the check-in button all come from checkInInfo, mostly through the single canCheckIn
 * flag.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.TextWithWhiteBg
import com.brilatro.providerdetails.presentation.screen.extraservices.components.ProviderCard
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing22
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util
import com.brilatro.utils.addClassToCalender
import com.brilatro.utils.durationFormatting

// Card showing a class's times, allowed stay duration, date, trainer, credits,
// provider card and, for upcoming bookings, the calendar and check-in actions.
@Composable
fun ClassDetailsCard(
    branchClass: BranchClass,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    isCancellationFullyRefund: Boolean,
    credits: Double?,
    showCredits: Boolean, // to know if credits can be shown or not
    onCheckInClicked: (() -> Unit)?,
    providerLogo: String,
    providerName: String,
    providerBranchName: String,
    onProviderCardClicked: (() -> Unit)?,
) {
    // The context is read here during composition because the calendar onClick lambda runs outside
    // composition and cannot read LocalContext itself; durationFormatting also needs it.
    val context = LocalContext.current
    // A null checkInInfo and a false canCheckIn both give false, so missing check-in data leaves
    // the button disabled.
    val canCheckIn = checkInInfo?.canCheckIn == true
    // One shared size modifier for the row icons; the credits row uses sizing22 instead.
    val iconSize = Modifier.size(sizing20)
    // spacedBy(spacing12) adds a gap only between children that are actually emitted, so rows
    // skipped for null data leave no empty space.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // time
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextWithIcon(
                icon = painterResource(id = R.drawable.class_clock),
                text = stringResource(id = R.string.str_time),
                modifier = iconSize,
            )
            // The weighted spacer takes all the remaining width, which pushes the start/end time
            // chips to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // Start and end times are rendered independently; if one is null, only the other chip
            // appears next to the separator text.
            branchClass.startTime?.let {
                TextWithWhiteBg(text = it)
            }
            // The separator between the two time chips is always rendered, even when both times
            // are null.
            Text(
                text = stringResource(R.string.branch_to_time),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
            branchClass.endTime?.let {
                TextWithWhiteBg(text = it)
            }
        }

        // duration
        durationFormatting(context, branchClass.upToInMinutes)?.let { duration ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This row exists only when durationFormatting returns non-null for upToInMinutes.
                TextWithIcon(
                    icon = painterResource(id = R.drawable.hourglasslow),
                    text = stringResource(id = R.string.allowedStayDuration),
                    modifier = iconSize,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The formatted duration fills the format argument of R.string.up_to_x for the
                // trailing chip.
                TextWithWhiteBg(
                    text = stringResource(
                        id = R.string.up_to_x,
                        duration,
                    ),
                )
            }
        }

        // date
        branchClass.formattedDate?.let { date ->
            TextWithIcon(
                icon = painterResource(id = R.drawable.calendar),
                text = date,
                modifier = iconSize,
            )
        }

        // trainer
        if (!branchClass.trainerName.isNullOrEmpty()) {
            // The isNullOrEmpty check above smart-casts trainerName to a non-null String here, and
            // an empty name hides the row just as null does.
            TextWithIcon(
                icon = painterResource(id = R.drawable.ic_trainer),
                text = branchClass.trainerName,
                modifier = iconSize,
            )
        }
        // Both conditions are needed: showCredits is the caller's display flag, and the null check
        // smart-casts credits for toDecimalString. For example, showCredits true with credits null
        // hides the whole row, including any refund badge.
        if (showCredits && credits != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The credit amount is formatted by toDecimalString and passed as the argument of
                // credits_value.
                TextWithIcon(
                    icon = painterResource(id = R.drawable.ic_coins_not_filled),
                    text = stringResource(R.string.credits_value, credits.toDecimalString()),
                    modifier = Modifier.size(sizing22),
                )
                // If cancelled, show the refund status
                if (bookedStatus == BookedClassState.CANCELED) {
                    // The refund badge appears only for CANCELED bookings;
                    // isCancellationFullyRefund selects the text, background and text colour
                    // together: true gives the success100/success700 pair and false gives the
                    // warning100/warning700 pair.
                    Text(
                        text = stringResource(
                            if (isCancellationFullyRefund) R.string.fully_refunded else R.string.partially_refunded,
                        ),
                        modifier = Modifier
                            .background(
                                color = if (isCancellationFullyRefund) MaterialTheme.onePassColorsPalette.success100 else MaterialTheme.onePassColorsPalette.warning100,
                                shape = RoundedCornerShape(sizing32),
                            )
                            .padding(
                                horizontal = spacing8,
                                vertical = spacing2,
                            ),
                        color = if (isCancellationFullyRefund) MaterialTheme.onePassColorsPalette.success700 else MaterialTheme.onePassColorsPalette.warning700,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                    )
                }
            }
        }

        // provider card
        ProviderCard(
            modifier = Modifier.padding(vertical = spacing16),
            providerLogo = providerLogo,
            providerName = providerName,
            providerBranchName = providerBranchName,
            isMyBookingClasses = bookedStatus != null,
            onItemClicked = onProviderCardClicked,
        )

        // The action row appears only for UPCOMING; every other state, including null, shows no
        // buttons.
        if (bookedStatus == BookedClassState.UPCOMING) {
            // add to calendar and check in
            Row(
                modifier = Modifier.padding(top = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing12),
                verticalAlignment = Alignment.Top,
            ) {
                // Each click passes the class's start and end dates, its name and the locale from
                // Util.getLocale to addClassToCalender.
                OnePassOutlinedButton(
                    modifier = Modifier.height(sizing048),
                    onClick = {
                        addClassToCalender(
                            context = context,
                            startDate = branchClass.startDate,
                            endDate = branchClass.endDate,
                            className = branchClass.name,
                            locale = Util.getLocale(context),
                        )
                    },
                    label = {
                    },
                )
                // remember keyed on onCheckInClicked keeps the same click lambda across
                // recompositions until the callback changes, and a null callback makes the click
                // do nothing; weight(1f) gives this button the width left over after the calendar
                // button.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .height(sizing048)
                        .weight(1f),
                    onClick = remember(onCheckInClicked) { { if (onCheckInClicked != null) onCheckInClicked() } },
                    label = {
                        TextWithIcon(
                            icon = painterResource(
                                id = if (checkInInfo?.isSmartEntry == true) {
                                    // Smart-entry classes get the code icon.
                                    R.drawable.check_in_code
                                } else {
                                    // The scan icon is used otherwise, including when checkInInfo
                                    // is null, because the smart-entry check compares with true.
                                    R.drawable.check_in_scan
                                },
                            ),
                            textStyle = MaterialTheme.onePassTypography.bodySmallRegular,
                            text = stringResource(R.string.check_in),
                            iconTint = if (canCheckIn) {
                                // The tint follows the same canCheckIn flag as enabled, so an
                                // active button shows the primary colour.
                                MaterialTheme.onePassColorsPalette.primary500
                            } else {
                                // A neutral tint accompanies the disabled button.
                                MaterialTheme.onePassColorsPalette.neutral700
                            },
                        )
                    },
                    enabled = canCheckIn,
                )
            }
        }

        // The condition matches that of an enabled check-in button: the booking is upcoming and
        // canCheckIn is true.
        if (bookedStatus == BookedClassState.UPCOMING && canCheckIn) {
            // The text is centred across the full width, with vertical padding separating it from
            // the buttons above and the divider below.
            Text(
                text = stringResource(R.string.check_in_will_be_available_at_the_class_start_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.caption2Regular,
            )
        }

        // A dashed divider of thickness sizing1 closes the card, with top padding separating it
        // from the last emitted row.
        DashedDivider(
            sizing1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing16),
        )
    }
}
