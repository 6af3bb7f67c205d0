/*
 * Renders one booked class as a tappable card: a stretched background picture, a header with the
 * provider's logo and names, an optional class name, a dashed divider, and a date and time row.
 * The booking's status decides which banner appears. UPCOMING adds a check-in note above the
 * content. NO_SHOW and CANCELED each add an error message below it. Any other status adds no
 * banner. Both the whole card and its arrow button pass the same BookedClass back through
 * onBookClicked, and the previews at the end render the card in several states.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

/**
 * Holds no state of its own, so every visible part comes from the bookedClass passed in. Callers
 * that need a different look must change the BookedClass, not the card. Fields that are null
 * (branchName, className, formattedDate, startTime, endTime) drop their views entirely rather than
 * showing blanks.
 */
@Composable
fun BookingCard(
    modifier: Modifier = Modifier,
    bookedClass: BookedClass,
    onBookClicked: (BookedClass) -> Unit,
) {
    // The border is drawn with the theme's medium shape, while the clip uses a fixed spacing16
    // corner radius. Because clip comes last, it rounds the background image and all child content
    // drawn inside the Box.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral100,
                MaterialTheme.shapes.medium
            )
            .clickable { onBookClicked(bookedClass) }
            .clip(RoundedCornerShape(spacing16)),
    ) {
        // matchParentSize sizes the picture to the Box after the Column has been measured, so the
        // picture never makes the card taller. It is declared first so the Column draws over it.
        // FillBounds stretches it without keeping its aspect ratio.
        Image(
            painter = painterResource(com.brilatro.R.drawable.class_bg),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        Column {
            // Only UPCOMING bookings get the check-in note. CheckInNote may still draw nothing if
            // both of its flags are false.
            if (bookedClass.status == BookedClassState.UPCOMING)
                CheckInNote(
                    bookedClass.canCheckIn,
                    bookedClass.canCheckAfterTwoHours,
                    bookedClass.isSmart
                )

            Column(
                modifier = Modifier.padding(
                    start = spacing16,
                    end = spacing16,
                    top = spacing16,
                    bottom = spacing24
                )
            ) {
                // The middle Column takes weight(1f), so it fills the width left between the
                // 48-unit logo and the arrow button. This keeps the button pinned to the right
                // edge however long the names are.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The URL may be empty, as the previews show. What NetworkImage draws for an
                    // empty URL is decided inside that component.
                    NetworkImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(spacing8))
                            .size(spacing48),
                        url = bookedClass.providerLogo,
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                    )

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = spacing8)
                    ) {
                        // The branch line sits above the provider name and is skipped when
                        // branchName is null, so the provider name then becomes the first line.
                        bookedClass.branchName?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )
                        }

                        Text(
                            text = bookedClass.providerName,
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.bodySmallBold,
                        )
                    }

                    // The arrow repeats the card's own click action, so tapping either one calls
                    // onBookClicked with the same object.
                    NextRoundedButton(
                        icon = painterResource(com.brilatro.R.drawable.arrow_right_gray),
                        onClick = { onBookClicked(bookedClass) }
                    )
                }

                // Limited to one line so a long class name cannot push the divider and the time
                // row down.
                bookedClass.className?.let {
                    Text(
                        modifier = Modifier.padding(top = spacing12),
                        text = it,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                        maxLines = 1
                    )
                }

                DashedDivider(
                    thickness = sizing1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing12)
                )

                // The date sits on the left and the time chips on the right, kept apart by the
                // weighted Spacer. With no formattedDate, the Spacer still pushes the times to the
                // right edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The calendar icon and the date text share one null check, so the icon never
                    // appears without a date.
                    bookedClass.formattedDate?.let {
                        Icon(
                            painter = painterResource(com.brilatro.R.drawable.calendar),
                            contentDescription = "Calender",
                            modifier = Modifier.padding(end = spacing4)
                        )

                        Text(
                            text = it,
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                    }

                    Spacer(modifier = Modifier
                        .weight(1f)
                        .padding(start = spacing16))

                    // The end time is nested inside this block. An endTime with no startTime shows
                    // nothing, and a startTime alone shows one chip without the "to" word.
                    bookedClass.startTime?.let { startTime ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = spacing4)
                                .clip(RoundedCornerShape(sizing4))
                                .background(MaterialTheme.onePassColorsPalette.shade0)
                        ) {
                            // Text colour secondary900 on a shade0 chip marks the time apart from
                            // the neutral700 date text.
                            Text(
                                text = startTime,
                                color = MaterialTheme.onePassColorsPalette.secondary900,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }

                        bookedClass.endTime?.let { endTime ->
                            Text(
                                text = stringResource(com.brilatro.R.string.to),
                                modifier = Modifier.padding(horizontal = spacing4),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )

                            // Here the clip comes before the padding and background, while the
                            // start chip applies its padding first. The two chips therefore place
                            // their horizontal spacing differently relative to the painted
                            // background.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(sizing4))
                                    .padding(horizontal = spacing4)
                                    .background(MaterialTheme.onePassColorsPalette.shade0)
                            ) {
                                Text(
                                    text = endTime,
                                    color = MaterialTheme.onePassColorsPalette.secondary900,
                                    style = MaterialTheme.onePassTypography.footnoteRegular
                                )
                            }
                        }
                    }
                }
                // Each branch tests status for one exact value, so at most one of these two
                // messages can show. Neither can appear together with the UPCOMING check-in note.
                if (bookedClass.status == BookedClassState.NO_SHOW)
                    RoundedColoredMessage(
                        modifier = Modifier.padding(top = spacing8),
                        text = stringResource(com.brilatro.R.string.class_no_show),
                        type = ColoredMessageType.Error,
                        iconSize = spacing32,
                        icon = com.brilatro.R.drawable.calendar_delete,
                        padding = spacing20
                    )

                // The cancel message depends on status alone.
                if (bookedClass.status == BookedClassState.CANCELED)
                    RoundedColoredMessage(
                        modifier = Modifier.padding(top = spacing8),
                        text = stringResource(com.brilatro.R.string.bookings_canceled),
                        type = ColoredMessageType.Error,
                        iconSize = spacing32,
                        icon = com.brilatro.R.drawable.close_circle,
                        padding = spacing20
                    )
            }
        }
    }
}

/**
 * Shows one full-width banner at most. canCheckIn wins over canCheckAfterTwoHours, and when both
 * are false the composable emits nothing, so the card's content starts right at the top.
 */
@Composable
fun CheckInNote(
    canCheckIn: Boolean,
    canCheckAfterTwoHours: Boolean,
    isSmartEntry: Boolean,
) {
    // The icon depends only on isSmartEntry and is shared by both banners. The two banners differ
    // only in message text and colour type.
    val icon = if (isSmartEntry)
        com.brilatro.R.drawable.check_in_code
    else
        com.brilatro.R.drawable.check_in_scan


    // Here the banner icon size is spacing32, as in the status messages in BookingCard, with
    // sizing24 padding where those messages use spacing20.
    if (canCheckIn)
        RoundedColoredMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(com.brilatro.R.string.check_in_available),
            type = ColoredMessageType.Secondary,
            iconSize = spacing32,
            icon = icon,
            padding = sizing24
        )
    else if (canCheckAfterTwoHours)
        RoundedColoredMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(com.brilatro.R.string.check_in_will_be_available),
            type = ColoredMessageType.Neutral,
            iconSize = spacing32,
            icon = icon,
            padding = sizing24
        )
}

/**
 * Leaves out status, branchName and className, so the card shows whatever the BookedClass defaults
 * give for them. canCheckIn is true, but the check-in note appears only if that default status is
 * UPCOMING.
 */
@Preview
@Composable
private fun PreviewDefaultGymCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "Sample Provider",
            providerLogo = "",
            canCheckIn = true,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}

/**
 * Same as the default card but sets className, which shows the single-line class name under the
 * header.
 */
@Preview
@Composable
private fun PreviewDefaultClassCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "CLass Name",
            className = "Karate",
            providerLogo = "",
            canCheckIn = true,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}

/**
 * Uses a non-ASCII class name to check that the one-line class-name Text renders such characters.
 */
@Preview
@Composable
private fun PreviewDefaultServiceClassCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "Class Name",
            className = "Güzellik",
            providerLogo = "",
            canCheckIn = true,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}

/**
 * Sets status CANCELED, which drives the red cancel message.
 */
@Preview
@Composable
private fun PreviewCanceledClassCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "Example Trainer",
            className = "Yoga (Branch name)",
            providerLogo = "",
            status = BookedClassState.CANCELED,
            canCheckIn = false,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}

/**
 * The NO_SHOW status shows the error message with the calendar_delete icon, and with both check-in
 * flags false there is no check-in note either way.
 */
@Preview
@Composable
private fun PreviewNoShowClassCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "Example Trainer",
            className = "Yoga (Branch name)",
            providerLogo = "",
            status = BookedClassState.NO_SHOW,
            canCheckIn = false,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}

/**
 * COMPLETED matches none of the card's status branches, so this preview shows the plain card with
 * no check-in note and no status message.
 */
@Preview
@Composable
private fun PreviewCompletedClassCard() {
    AppTheme(darkTheme = false) {
        BookingCard(bookedClass = BookedClass(
            id = 1,
            branchId = 1,
            type = BookedClassType.Class,
            providerName = "Example Trainer",
            className = "Yoga (Branch name)",
            providerLogo = "",
            status = BookedClassState.COMPLETED,
            canCheckIn = false,
            canCheckAfterTwoHours = false,
        ), onBookClicked = {})
    }
}
