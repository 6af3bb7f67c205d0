/*
 * Shows a dismissible overlay for one booked class with its date, time range, provider, branch, a
 * check-in status banner and a column of tappable action rows. BookingItemActionsOverlay wraps
 * BookingOptions in an Overlay. BookingOptions builds each row with OptionItem and passes the
 * booking's data on to the caller's callbacks. Which rows appear, and whether check-in is enabled,
 * is read from BookedClass fields on every recomposition, and no state is kept here. None of the
 * row callbacks calls onDismiss, so closing the overlay after an action is left to the caller.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

/**
 * Entry point for the overlay. Every action callback is passed through unchanged to
 * BookingOptions, while onDismiss is used only by the Overlay itself.
 */
@Composable
fun BookingItemActionsOverlay(
    bookedClass: BookedClass,
    onDismiss: () -> Unit,
    onCheckInClicked: (bookedClass: BookedClass) -> Unit,
    onDirectionClicked: (lat: String, lng: String) -> Unit,
    onCallClicked: (String) -> Unit,
    onWhatsappClicked: (String) -> Unit,
    onAddToCalenderClicked: (title: String?, startDate: String, endDate: String) -> Unit,
    onOpenDetailsClicked: (BookedClass) -> Unit,
    onSupportClicked: () -> Unit
) {
    // The model is rebuilt on each recomposition with the theme's base colour as background. Its
    // content lambda renders BookingOptions, so changes to bookedClass show up on the next
    // recomposition.
    val model =
        OverlayContentModel(
            background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
            false,
            content = {
                BookingOptions(
                    bookedClass,
                    onCheckInClicked,
                    onDirectionClicked,
                    onCallClicked,
                    onWhatsappClicked,
                    onAddToCalenderClicked,
                    onOpenDetailsClicked,
                    onSupportClicked
                )
            }
        )
    // The Overlay's dismissal is forwarded to onDismiss.
    Overlay(
        overlayContentModel = model,
        configuration = OverlayConfiguration(false, true, false, Size.WRAP),
        onDismiss = { onDismiss() }
    )
}

/**
 * Lays out the booking summary, then the action list. Rows appear or hide based on nullable and
 * flag fields of bookedClass, so the list length varies per booking.
 */
@Composable
fun BookingOptions(
    bookedClass: BookedClass,
    onCheckInClicked: (bookedClass: BookedClass) -> Unit,
    onDirectionClicked: (lat: String, lng: String) -> Unit,
    onCallClicked: (String) -> Unit,
    onWhatsappClicked: (String) -> Unit,
    onAddToCalenderClicked: (title: String?, startDate: String, endDate: String) -> Unit,
    onOpenDetailsClicked: (BookedClass) -> Unit,
    onSupportClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = sizing16), horizontalAlignment = Alignment.CenterHorizontally) {
        // The date line is skipped entirely when formattedDate is null.
        bookedClass.formattedDate?.let {

            // Purchased services show the date as a validity limit through the valid_until_x
            // format string. Other types show formattedDate as is. For example, "12 May" becomes
            // the valid_until_x text filled with "12 May".
            val date = if (bookedClass.type == BookedClassType.PurchasedService) {
                stringResource(id = R.string.valid_until_x, it)
            } else {
                it
            }
            Text(
                text = date,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                modifier = Modifier.padding(bottom = spacing2)
            )
        }

        // The time row needs both times to be non-null and non-empty. A start time without an end
        // time shows nothing rather than half a range.
        if (!bookedClass.startTime.isNullOrEmpty() && !bookedClass.endTime.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = spacing8, bottom = spacing2)
            ) {
                Text(
                    text = bookedClass.startTime,
                    style = MaterialTheme.onePassTypography.h6,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )
                Text(
                    text = stringResource(id = R.string.to),
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    modifier = Modifier.padding(horizontal = spacing8)
                )
                Text(
                    text = bookedClass.endTime,
                    style = MaterialTheme.onePassTypography.h6,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )
            }
        }

        Text(
            text = bookedClass.providerName + ", " + bookedClass.branchName,
            style = MaterialTheme.onePassTypography.footnoteRegular,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            modifier = Modifier.padding(top = spacing8, bottom = spacing2)
        )

        // The class name line appears only when className is non-null.
        bookedClass.className?.let {
            Text(
                text = it,
                style = MaterialTheme.onePassTypography.footnoteBold,
                color = MaterialTheme.onePassColorsPalette.primary500,
                modifier = Modifier.padding(top = spacing8, bottom = spacing2)
            )
        }

        // The banner branches are checked in order, so PurchasedService wins even if canCheckIn is
        // true, and canCheckIn wins over canCheckAfterTwoHours. The purchased-service warning uses
        // 12 vertical spacing, while the other banners use 24.
        if (bookedClass.type == BookedClassType.PurchasedService) {
            RoundedColoredMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing12),
                contentPadding = PaddingValues(horizontal = spacing16, vertical = spacing12),
                text = stringResource(id = R.string.call_provider_checkin_msg),
                type = ColoredMessageType.Warning,
                sizing4
            )
        } else if (bookedClass.canCheckIn) {
            RoundedColoredMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing24),
                contentPadding = PaddingValues(horizontal = spacing16, vertical = spacing12),
                text = stringResource(id = R.string.check_in_available),
                type = ColoredMessageType.Secondary,
                sizing4
            )
        } else if (bookedClass.canCheckAfterTwoHours) {
            RoundedColoredMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing24),
                contentPadding = PaddingValues(horizontal = spacing16, vertical = spacing12),
                text = stringResource(id = R.string.check_in_will_be_available),
                type = ColoredMessageType.Neutral,
                sizing4
            )
        } else {
            RoundedColoredMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing24),
                contentPadding = PaddingValues(horizontal = spacing16, vertical = spacing12),
                text = stringResource(id = R.string.check_in_Will_be_available),
                type = ColoredMessageType.Neutral,
                sizing4
            )
        }
        // Action rows are left-aligned inside the centred outer column, and each is followed by a
        // divider except the last.
        Column(horizontalAlignment = Alignment.Start) {
            // The icon depends on isSmart. The row is active only when canCheckIn is true, so taps
            // elsewhere are ignored by OptionItem.
            OptionItem(
                icon = if (bookedClass.isSmart) R.drawable.check_in_code else R.drawable.check_in_scan,
                text = stringResource(id = R.string.check_in),
                note = if (bookedClass.canCheckAfterTwoHours &&
                    bookedClass.remainingMinutesTillStart > 0
                ) {
                    stringResource(id = R.string.after_x_minutes, bookedClass.remainingMinutesTillStart)
                } else {
                    null
                },
                active = bookedClass.canCheckIn
            ) {
                onCheckInClicked(bookedClass)
            }

            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)

            OptionItem(
                icon = R.drawable.map_pin_line,
                text = stringResource(id = R.string.get_Directions)
            ) {
                // The coordinates are turned into strings with toString before reaching the
                // callback, which receives their text form, such as 25.2 becoming "25.2".
                onDirectionClicked(bookedClass.lat.toString(), bookedClass.lng.toString())
            }
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)

            // The call row is hidden when telephone is null or empty. The divider that follows is
            // drawn either way.
            bookedClass.telephone?.let { telephone ->
                if (telephone.isNotEmpty()) {
                    OptionItem(
                        icon = R.drawable.ic_call,
                        text = stringResource(id = R.string.call_the_provider)
                    ) {
                        onCallClicked(telephone)
                    }
                }
            }
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)

            // Same rule as the call row: a null or empty whatsapp value hides the row but keeps
            // the divider after it.
            bookedClass.whatsapp?.let { whatsapp ->
                if (whatsapp.isNotEmpty()) {
                    OptionItem(
                        icon = R.drawable.whtsapp,
                        text = stringResource(id = R.string.whatsapp_the_provider)
                    ) {
                        onWhatsappClicked(whatsapp)
                    }
                }
            }
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            // The calendar row exists only with a start date-time, and its divider sits inside the
            // let so both disappear together. The title may be null because className is optional.
            bookedClass.classStartDateTime?.let {
                OptionItem(
                    icon = R.drawable.calendar_add_center_black,
                    text = stringResource(id = R.string.add_to_calender)
                ) {
                    onAddToCalenderClicked(
                        bookedClass.className,
                        it,
                        bookedClass.classEndDateTime.orEmpty()
                    )
                }
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            }
            // Purchased services get no details-and-cancellation row.
            if (bookedClass.type != BookedClassType.PurchasedService) {
                OptionItem(
                    icon = R.drawable.calendar_black,
                    text = stringResource(id = R.string.booking_details_and_cancelation)
                ) {
                    onOpenDetailsClicked(bookedClass)
                }
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            }

            // The support row is always present and always last, with no divider after it.
            OptionItem(
                icon = R.drawable.chat_teardrop_text,
                text = stringResource(id = R.string.contact_pass_support),
                onClicked = onSupportClicked
            )
        }
    }
}

/**
 * A single full-width tappable row with an icon, a label taking the free width, an optional
 * bordered note pill and a trailing arrow. The active flag both gates the click and dims every
 * colour to neutral300.
 */
@Composable
fun OptionItem(
    @DrawableRes icon: Int,
    text: String,
    note: String? = null,
    active: Boolean = true,
    onClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The row stays clickable in every state, but onClicked runs only while active, so
                // an inactive row swallows taps.
                if (active) {
                    onClicked()
                }
            }
            .padding(vertical = sizing16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = if (active) MaterialTheme.onePassColorsPalette.neutral900 else MaterialTheme.onePassColorsPalette.neutral300,
            modifier = Modifier.size(sizing16)
        )
        Text(
            text = text,
            style = MaterialTheme.onePassTypography.bodySmallRegular,
            color = if (active) MaterialTheme.onePassColorsPalette.neutral700 else MaterialTheme.onePassColorsPalette.neutral300,
            modifier = Modifier
                .weight(1f)
                .padding(start = spacing12)
        )
        // The note pill has a 1-unit neutral100 border with fully rounded corners and tight inner
        // padding.
        if (note != null) {
            Text(
                text = note,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = if (active) MaterialTheme.onePassColorsPalette.neutral500 else MaterialTheme.onePassColorsPalette.neutral300,
                modifier = Modifier
                    .border(
                        sizing1,
                        MaterialTheme.onePassColorsPalette.neutral100,
                        RoundedCornerShape(sizing32)
                    )
                    .padding(horizontal = spacing8, vertical = spacing2)
            )
        }

        // The arrow is drawn only for active rows, which is the visual cue that a tap will do
        // something.
        if (active) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "arrow_right",
                tint = MaterialTheme.onePassColorsPalette.neutral700
            )
        }
    }
}
