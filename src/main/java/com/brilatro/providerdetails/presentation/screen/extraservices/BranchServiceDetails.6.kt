/*
 * Draws the bottom section of an extra-service card in Compose, choosing between a booking button
 * and the booked-class status or cancel controls. ExtraServiceFooter picks the branch from
 * isBookedClass and bookedStatus. Completed, canceled and no-show classes go to StatusFooter,
 * which draws a divider over a centered grey caption. Upcoming classes get an optional explanation
 * line and a cancel button whose enabled state and text color both follow cancellationInfo. All
 * callbacks are passed through untouched, and isCancelLoading is invoked during composition each
 * time the upcoming branch composes.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Footer shown under an extra service: a booking button, or for a booked class
// a status line or the cancel button depending on the booking state.
@Composable
fun ExtraServiceFooter(
    duration: ServiceProductOption?,
    isBookedClass: Boolean,
    bookedStatus: BookedClassState?,
    cancellationInfo: ClassCancellationInfo?,
    onBookClicked: () -> Unit,
    isCancelLoading: @Composable () -> Boolean,
    onCancelClicked: () -> Unit,
) {
    // Both conditions must hold, so a booked class whose status is null falls to the else branch
    // and gets the same book button as an unbooked service.
    if (isBookedClass && bookedStatus != null) {
        // A null cancellationInfo, or a canCancel that is not true, counts as not cancellable.
        val isCancellable = cancellationInfo?.canCancel == true

        // Any state not listed here hits the else branch, which draws nothing at all, not even a
        // divider.
        when (bookedStatus) {
            BookedClassState.COMPLETED -> StatusFooter(text = stringResource(R.string.bookings_completed))
            BookedClassState.CANCELED -> StatusFooter(text = stringResource(R.string.bookings_canceled))
            BookedClassState.NO_SHOW -> StatusFooter(text = stringResource(R.string.class_no_show))
            BookedClassState.UPCOMING -> {
                HorizontalDivider()

                // The explanation appears only when cancelling is blocked. It uses the message
                // from cancellationInfo, or the generic string when that message or
                // cancellationInfo itself is null.
                if (!isCancellable) {
                    Text(
                        text = cancellationInfo?.message
                            ?: stringResource(R.string.can_cancel_class_msg),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing16),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.caption1Regular,
                    )
                }

                // The button is always drawn for upcoming classes, even when it cannot be used.
                // For example, with canCancel false it is disabled, its text is neutral700, and
                // the explanation sits above it. With canCancel true it is enabled with error500
                // text and no explanation.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing16,
                            end = spacing16,
                            bottom = spacing16,
                            top = spacing12,
                        )
                        .height(sizing048),
                    onClick = onCancelClicked,
                    content = {
                        Text(
                            text = stringResource(R.string.class_cancel),
                            color = if (isCancellable) {
                                MaterialTheme.onePassColorsPalette.error500
                            } else {
                                MaterialTheme.onePassColorsPalette.neutral700
                            },
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                    },
                    enabled = isCancellable,
                    containerColor = MaterialTheme.onePassColorsPalette.error500,
                    loading = isCancelLoading(),
                )
            }
            else -> Unit
        }
    } else {
        // Reached for unbooked services and for booked classes that have no status.
        HorizontalDivider()

        // The button stays disabled until a duration option is supplied. Its label is a literal
        // string rather than a string resource.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16)
                .height(sizing048),
            onClick = { onBookClicked() },
            content = {
                Text(
                    text = "Book Now",
                )
            },
            enabled = duration != null,
        )
    }
}

/**
 * Shared footer for the final booking states: a full-width divider, then a centered caption padded
 * on every side.
 */
@Composable
fun StatusFooter(text: String) {
    HorizontalDivider()

    Text(
        modifier = Modifier
            .padding(spacing16)
            .fillMaxWidth(),
        text = text,
        color = MaterialTheme.onePassColorsPalette.neutral500,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.caption1Regular,
    )
}
