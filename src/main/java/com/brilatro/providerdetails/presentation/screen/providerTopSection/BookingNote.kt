/*
 * Renders a booking note banner: a full-width tinted strip holding a note message with a calendar
 * icon and, at its end, an arrow icon that passes taps to the caller. Only the arrow reports
 * clicks; the message itself has no click handler.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.text.Message
import com.brilatro.uicomponent.text.MessageType

/**
 * Holds no state; the caller decides what a tap does, and the callback fires once for each tap on
 * the arrow.
 */
@Composable
internal fun BookingNote(
    onBookingNoteClicked: () -> Unit,
) {
    // The background is set on the full-width box, so the tint covers the whole strip and grows
    // with the row's height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.onePassColorsPalette.success100),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the message the width left over once the arrow is measured, so long
            // text wraps instead of pushing the arrow off the end.
            Message(
                message = stringResource(R.string.provider_booking_note),
                type = MessageType.Note,
                modifier = Modifier
                    .padding(
                        start = spacing16,
                        top = spacing8,
                        end = spacing16,
                        bottom = spacing8
                    )
                    .weight(1f),
                icon = painterResource(R.drawable.calendar_confirm_center),
                iconSize = sizing20
            )
            // Padding comes before size and clickable, so only the spacing20-sized icon area takes
            // taps and the padding around it does not; using the same padding as the message lines
            // up both tops under Alignment.Top.
            Icon(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "open booking",
                modifier = Modifier
                    .padding(
                        start = spacing16,
                        top = spacing8,
                        end = spacing16,
                        bottom = spacing8
                    )
                    .size(spacing20)
                    .clickable { onBookingNoteClicked() },
                tint = MaterialTheme.onePassColorsPalette.secondary900
            )
        }
    }
}
