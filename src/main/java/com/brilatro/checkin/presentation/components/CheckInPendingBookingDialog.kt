/*
 * Shows a dialog body that lists pending bookings as single-choice rows and checks in the chosen
 * one. The selection lives in one remembered state in CheckInPendingBookingDialog and is passed
 * down to each private BookingItemComponent row as a flag, while each row's click callback writes
 * back into that state. The check-in button only becomes active once something is selected, and
 * then hands that booking to the caller's onCheckInClick.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.uicomponent.button.CircularCheckbox
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import java.time.LocalDateTime

@Composable
fun CheckInPendingBookingDialog(
    pendingCheckIns: List<PendingBookingModel>,
    isLoading: Boolean = false,
    onCheckInClick: (lesson: PendingBookingModel) -> Unit = {}
) {
    // Holds the booking chosen in this dialog, or null before any choice. The remember has no key,
    // so the choice survives recompositions even if pendingCheckIns changes.
    val checkedIn = remember { mutableStateOf<PendingBookingModel?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing20),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.you_have_multiple_bookings),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )
        Text(
            text = stringResource(id = R.string.you_have_multiple_bookings_msg),
            modifier = Modifier.padding(top = spacing12, bottom = spacing24),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        // Each row is marked selected when its booking equals the stored one under ==. An empty
        // list draws no rows, so the button stays disabled.
        pendingCheckIns.forEachIndexed { index, lesson ->
            BookingItemComponent(
                title = lesson.name,
                isSelected = checkedIn.value == lesson
            ) {
                // Tapping a row always sets it as the choice. Tapping the selected row again keeps
                // it selected, so there is no way to clear the choice.
                checkedIn.value = lesson
            }
            // Draws dividers only between rows. For example, with three bookings, indices 0 and 1
            // get a divider and index 2, the last, does not.
            if (index != pendingCheckIns.size - 1) {
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral200)
            }
        }

        // The button is enabled only once a booking is chosen. The let call also skips the
        // callback while the choice is null. The caller's isLoading flag drives the button's
        // loading display.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing24)
                .height(sizing048),
            onClick = {
                checkedIn.value?.let(onCheckInClick)
            },
            content = {
                Text(text = stringResource(id = R.string.check_in_self))
            },
            isLoading = isLoading,
            enabled = checkedIn.value != null,
        )
    }
}

/**
 * Draws one selectable row. Its text is darker when selected.
 */
@Composable
private fun BookingItemComponent(title: String, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = spacing16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing8)
    ) {
        // The checkbox forwards to the same onClick as the whole row, so tapping either one
        // selects the booking.
        CircularCheckbox(checked = isSelected, {
            onClick()
        })
        val textColor =
            if (isSelected) MaterialTheme.onePassColorsPalette.neutral700 else MaterialTheme.onePassColorsPalette.neutral500
        Text(
            text = title,
            color = textColor,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PrevCheckInPendingBookingDialog() {
    AppTheme {
        // Previews two pending class bookings.
        CheckInPendingBookingDialog(
            pendingCheckIns = listOf(
                PendingBookingModel(
                    name = "Morning Class @ Example Studio",
                    classId = 1,
                ),
                PendingBookingModel(
                    name = "Evening Class @ Sample Gym",
                    classId = 2,
                )
            ),
        ) {
            // This trailing lambda is onCheckInClick. It returns at once, so pressing check-in in
            // the preview does nothing.
            return@CheckInPendingBookingDialog
        }
    }
}
