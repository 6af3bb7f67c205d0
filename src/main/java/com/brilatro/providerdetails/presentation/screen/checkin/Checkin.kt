/*
 * Renders a provider's "how to check in" card from a CheckInInfo. The smartEntry flag selects one
 * of two presentations: banner image, icon, title and description. The card shows that
 * presentation under a section title. The icon, title and description area calls onCheckInClicked
 * only while canCheckIn is true. Below that area at most one note appears: an active-booking note
 * tied to onGoToBookingsClicked outranks a warning built from checkInErrorMsg. All callbacks
 * default to no-ops, so callers pass only the ones they handle.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.CheckInErrorType
import com.brilatro.providerdetails.domain.entity.CheckInInfo
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.MessageNote
import com.brilatro.uicomponent.text.MessageType

/**
 * Preview of the Normal presentation, wrapped in AppTheme so the onePass palette and typography
 * used below resolve.
 */
@Preview
@Composable
fun prevCheckIn() {
    AppTheme {
        CheckIn(
            checkInInfo = CheckInInfo(
                canCheckIn = true,
                hasBooking = false,
                smartEntry = false
            )
        )
    }

}

@Composable
fun CheckIn(
    modifier: Modifier = Modifier,
    checkInInfo: CheckInInfo,
    onCheckInClicked: () -> Unit = {},
    onGoToBookingsClicked: () -> Unit = {},
    onBookNowClicked: () -> Unit = {}
) {

    // The type is derived once so the four when blocks below stay in step; with smartEntry = true
    // they yield bg_checkin_smart, scanner_icon, the smartEntry title and
    // provider_smart_entry_des.
    val type = if (checkInInfo.smartEntry) {
        CheckInType.SmartEntry
    } else {
        CheckInType.Normal
    }

    // As an expression this when must cover every CheckInType value, so a new type needs a branch
    // here and in each of the three blocks below.
    val image = when (type) {
        CheckInType.Normal -> {
            painterResource(id = R.mipmap.bg_checkin_normal)
        }

        CheckInType.SmartEntry -> {
            painterResource(id = R.mipmap.bg_checkin_smart)
        }
    }

    val icon = when (type) {
        CheckInType.Normal -> {
            painterResource(id = R.drawable.check_in_scan_outlined)
        }

        CheckInType.SmartEntry -> {
            painterResource(id = R.drawable.scanner_icon)
        }
    }

    val title = when (type) {
        CheckInType.Normal -> {
            stringResource(id = R.string.scan_our_QR_code_stand)
        }

        CheckInType.SmartEntry -> {
            stringResource(id = R.string.smartEntry)
        }
    }

    val description = when (type) {
        CheckInType.Normal -> {
            stringResource(id = R.string.provider_normal_check_in_des)
        }

        CheckInType.SmartEntry -> {
            stringResource(id = R.string.provider_smart_entry_des)
        }
    }

    // Only this outer column receives the caller's modifier; the inner layouts build their own
    // from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(text = stringResource(id = R.string.how_to_check_in))
        // Modifier order matters here: the top padding is applied before the clip, so the gap
        // stays outside the card. The clip comes before paint, so the stretched background is cut
        // to the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing12)
                .clip(RoundedCornerShape(spacing12))
                .paint(
                    contentScale = ContentScale.FillBounds,
                    painter = painterResource(id = R.mipmap.check_in_card_bg)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Crop keeps the banner's aspect ratio while filling the card width; its rounded top
            // corners come from the parent's clip.
            Image(
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                painter = image,
                contentDescription = "normal_check_in"
            )
            Column(
                modifier = Modifier.padding(spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the icon, title and description form the tap target, so tapping a note's
                // action below never triggers check-in; when canCheckIn is false a plain Modifier
                // adds no click handling or ripple.
                Column(
                    modifier = if (checkInInfo.canCheckIn) {
                        Modifier.clickable { onCheckInClicked() }
                    } else {
                        Modifier
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The tint makes either drawable match the neutral900 title colour,
                        // whatever colours the drawable itself uses.
                        Image(
                            modifier = Modifier.size(sizing24),
                            painter = icon,
                            contentDescription = "scanner_icon",
                            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral900),
                        )
                        Text(
                            modifier = Modifier
                                .padding(start = spacing4),
                            text = title,
                            style = MaterialTheme.onePassTypography.h6,
                            color = MaterialTheme.onePassColorsPalette.neutral900
                        )
                    }
                    Text(
                        modifier = Modifier
                            .padding(top = spacing12, bottom = spacing12),
                        text = description,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                        color = MaterialTheme.onePassColorsPalette.neutral500
                    )
                }
                // The booking note takes precedence: with hasBooking true and an error message
                // present, only the booking note is shown. An error message that is null or empty
                // shows no warning at all.
                if (checkInInfo.hasBooking) {
                    MessageNote(
                        messageType = MessageType.Note,
                        icon = painterResource(id = R.drawable.calendar_confirm_center),
                        message = stringResource(id = R.string.you_have_active_booking_checkin_msg),
                        onClickNow = onGoToBookingsClicked
                    )
                } else if (!checkInInfo.checkInErrorMsg.isNullOrEmpty()) {
                    // The warning's action is onBookNowClicked only when the error type is
                    // RequiresBooking; for every other error type null is passed instead of a
                    // callback.
                    MessageNote(
                        messageType = MessageType.Warning,
                        icon = painterResource(id = R.drawable.ic_info),
                        message = checkInInfo.checkInErrorMsg,
                        onClickNow = if (checkInInfo.checkInErrorType == CheckInErrorType.RequiresBooking) {
                            onBookNowClicked
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }
}
