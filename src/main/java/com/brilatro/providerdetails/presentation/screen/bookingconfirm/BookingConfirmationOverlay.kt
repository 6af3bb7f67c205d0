/*
 * Shows a booking confirmation sheet inside the shared Overlay. The public composable sets up the
 * overlay: no header, a close button, outside-click and collapse enabled, and wrap-content size.
 * It passes the summary and the book callback to a private body composable. The body builds one
 * column from the summary's fields, showing the option name, class name, trainer and credit blocks
 * only when present, then a fixed cancellation notice and a full-width book button. The button
 * calls only onBookNowClick, and onDismiss is wired only to the overlay's onClosed.
 */
package com.brilatro.providerdetails.presentation.screen.bookingconfirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.planTopUps.presentation.components.CreditsInfo
import com.brilatro.providerdetails.domain.entity.BookingConfirmSummary
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller's modifier goes to the body column, not to the overlay. isStandaloneOverlay is passed
 * straight into the configuration, and onDismiss defaults to doing nothing, so a caller that omits
 * it gets no notice when the overlay closes.
 */
@Composable
fun BookingConfirmationOverlay(
    modifier: Modifier = Modifier,
    bookingConfirmSummary: BookingConfirmSummary,
    onBookNowClick: () -> Unit,
    isStandaloneOverlay: Boolean = true,
    onDismiss: () -> Unit = {}
) {
    // No header is set, so the overlay draws no title area and the body's own texts serve as
    // headings.
    Overlay(
        overlayContentModel = OverlayContentModel(
            extraElements = {
                BodyContent(
                    modifier,
                    bookingConfirmSummary,
                    onBookNowClick
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
            size = Size.WRAP,
            isStandaloneOverlay = isStandaloneOverlay,
        ),
        onDismiss = onDismiss
    )
}

/**
 * spacing16 padding is added after the caller's modifier, so it sits inside any size or background
 * the caller set.
 */
@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    bookingConfirmSummary: BookingConfirmSummary,
    onBookNowClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // optionName is nullable. Null skips the line, but an empty non-null string still adds an
        // empty Text.
        bookingConfirmSummary.optionName?.let {
            Text(
                text = it,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            )
        }

        // className is read as non-null here, so an empty string is the only way to hide this
        // heading.
        if (bookingConfirmSummary.className.isNotEmpty()){
            Text(
                text = bookingConfirmSummary.className,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h4,
            )
        }

        // The branch name is always shown, with no null or empty check.
        Text(
            text = bookingConfirmSummary.providerBranchName,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )

        // Builds the label from date, startTime and an optional endTime. For example, date "Fri",
        // startTime "10:00" and endTime "11:00" give "Fri (10:00 - 11:00)". If endTime is null or
        // empty, the result is "Fri (10:00)". The if expression is the last operand of the
        // concatenation, so it supplies the closing parenthesis either way.
        TextWithIcon(
            modifier = Modifier.padding(top = spacing20),
            icon = painterResource(R.drawable.calendar),
            iconTint = MaterialTheme.onePassColorsPalette.neutral700,
            iconModifier = Modifier.size(size = sizing16),
            text = bookingConfirmSummary.date +
                " (${bookingConfirmSummary.startTime}" +
                if (bookingConfirmSummary.endTime.isNullOrEmpty()) ")" else " - ${bookingConfirmSummary.endTime})",
        )

        // A null trainerName hides this row. Otherwise the name is put into the with_trainer
        // string resource.
        bookingConfirmSummary.trainerName?.let { name ->
            TextWithIcon(
                modifier = Modifier
                    .padding(top = spacing16),
                icon = painterResource(R.drawable.ic_trainer),
                iconTint = MaterialTheme.onePassColorsPalette.neutral700,
                iconModifier = Modifier.size(size = sizing16),
                text = stringResource(R.string.with_trainer, name),
            )
        }


        // showCredits gates both this cost row and the balance box below it, so the two appear or
        // disappear together. creditsSummary is read only when the flag is true.
        if (bookingConfirmSummary.showCredits) {
            TextWithIcon(
                modifier = Modifier
                    .padding(top = spacing16),
                icon = painterResource(R.drawable.ic_coins_not_filled),
                iconTint = MaterialTheme.onePassColorsPalette.neutral700,
                iconModifier = Modifier.size(size = sizing16),
                text = stringResource(
                    R.string.credits_value,
                    bookingConfirmSummary.creditsSummary.credits.toDecimalString()
                ),
            )
        }
        // Modifier order matters here. The first padding adds space above the box, outside the
        // tinted area. The background then paints the rounded shape, and the last padding insets
        // the row's content inside that shape.
        if (bookingConfirmSummary.showCredits) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing24)
                    .background(
                        color = MaterialTheme.onePassColorsPalette.secondary50,
                        shape = RoundedCornerShape(sizing8)
                    )
                    .padding(horizontal = spacing16, vertical = spacing8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.new_balance_after_booking),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                // The new balance goes to CreditsInfo unformatted, while the cost row above
                // formats its value itself with toDecimalString.
                CreditsInfo(
                    credits = bookingConfirmSummary.creditsSummary.newBalanceCredits
                )
            }
        }
        // The vertical padding of spacing24 separates the notice from the content above and from
        // the button below.
        Text(
            text = stringResource(R.string.confirm_booking_cancellation_msg),
            modifier = Modifier.padding(vertical = spacing24),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.footnoteRegular,
            textAlign = TextAlign.Center
        )
        // The button fills the column's width at a fixed sizing048 height, and a click calls only
        // onBookNowClick.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            onClick = { onBookNowClick() },
        ) {
            Text(
                text = stringResource(R.string.book_now),
                style = MaterialTheme.onePassTypography.bodyDefaultRegular
            )
        }
    }
}
