/*
 * Renders the check-in choice panel for a branch where the user has no booking being checked in: a
 * title, a description, a provider summary, an optional classes-or-gym toggle, a booking card, a
 * caption and two buttons. One boolean of local state, isClassesSelected, decides what appears and
 * what happens. It picks the card's title, banner and credit chip, the caption under it, the
 * primary button's label and which callback that button fires. SelectableCheckBox writes that
 * boolean, and CheckInBookingOption only draws what it is handed. The contact-support button does
 * not depend on the selection.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkin.domain.entity.BookingType
import com.brilatro.checkin.domain.entity.CheckInNoBookedType
import com.brilatro.checkin.domain.entity.CheckInOptionInfo
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.button.CircularCheckbox
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
internal fun CheckInOptionsDialog(
    info: CheckInOptionInfo,
    onConfirmSoftCheckIn: () -> Unit,
    onShowAllSchedules: () -> Unit,
    onContactSupportClick: () -> Unit
) {
    // The choice starts on the classes side for every booking type except GymAccess. remember has
    // no key, so it keeps its first value for the life of this composition. A later info with a
    // different providerBookingType therefore does not reset the choice.
    var isClassesSelected by remember {
        mutableStateOf(info.providerBookingType != BookingType.GymAccess)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = info.title,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )
        Text(
            modifier = Modifier.padding(top = spacing8),
            text = info.desc,
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        ProviderSummaryInfo(
            providerLogo = info.branchInfo.provider.logoUrl,
            providerName = info.branchInfo.provider.name,
            branchName = info.branchInfo.name,
            cityName = info.branchInfo.city.name
        )
        // The toggle appears only for Both. For any other type the user cannot change the choice,
        // so it stays false for GymAccess and true for every other type.
        if (info.providerBookingType == BookingType.Both) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing12),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both boxes read one boolean, so exactly one of them is always selected.
                // SelectableCheckBox only ever reports true. A tap on classes therefore sets the
                // state to true, and a tap on gym access sets it to false through the inversion
                // below.
                SelectableCheckBox(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.classes),
                    isSelected = isClassesSelected,
                    onCheckedChange = { isClassesSelected = it }
                )
                SelectableCheckBox(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.gym_access),
                    isSelected = !isClassesSelected,
                    onCheckedChange = {
                        isClassesSelected = !it
                    }
                )
            }
        }
        // When classes is selected and there is no upcoming booking, no card is drawn and the
        // primary button just offers the full schedule. Every other combination shows a card.
        if (info.type == CheckInNoBookedType.HasUpcomingBook || !isClassesSelected) {
            CheckInBookingOption(
                modifier = Modifier.padding(top = spacing12),
                title = if (isClassesSelected){
                    info.classUpcomingBooking?.run {
                        if (time.isNullOrEmpty()) title else title + "(${time})"
                    } ?: ""
                } else {
                    info.gymAccessUpcomingBooking?.run {
                        if (time.isNullOrEmpty()) title else title + "(${time})"
                    } ?: stringResource(R.string.check_in_for_access)
                },
                isUpcoming = if (isClassesSelected) {
                    info.classUpcomingBooking != null
                } else {
                    info.gymAccessUpcomingBooking != null
                },
                credits = if (!isClassesSelected && info.type != CheckInNoBookedType.HasUpcomingBook) {
                    info.creditsSummary.softCheckInCredits
                } else null
            )
        }
        Spacer(modifier = Modifier.height(spacing24))
        // The caption appears only on the gym-access side. With an upcoming booking it shows the
        // soft check-in warning; otherwise it shows the notice that spent credits are not
        // refunded.
        if (!isClassesSelected) {
            Text(
                text = stringResource(
                    id = if (info.type == CheckInNoBookedType.HasUpcomingBook) {
                        R.string.soft_checkin_warning_msg
                    } else {
                        R.string.credits_used_not_refundable
                    }
                ),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.caption1Regular
            )
        }
        // The label and the click action are both keyed to isClassesSelected. The text the user
        // reads therefore always matches the callback that runs.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing12)
                .height(sizing048),
            content = {
                if (info.type == CheckInNoBookedType.HasUpcomingBook && !isClassesSelected) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(spacing8)
                    ) {
                        Text(
                            text = stringResource(id = R.string.check_in_now_for),
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                        TextWithIcon(
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.onePassColorsPalette.primary50,
                                    shape = RoundedCornerShape(spacing20)
                                )
                                .padding(horizontal = spacing8, vertical = spacing2),
                            icon = painterResource(id = R.drawable.ic_coins),
                            iconModifier = Modifier.size(sizing16),
                            iconTint = MaterialTheme.onePassColorsPalette.secondary400,
                            text = info.creditsSummary.softCheckInCredits.toDecimalString(),
                            textStyle = MaterialTheme.onePassTypography.footnoteRegular.copy(
                                color = MaterialTheme.onePassColorsPalette.neutral700
                            )
                        )
                    }
                } else {
                    Text(
                        text = stringResource(
                            id = if (isClassesSelected) R.string.view_all_schedule else R.string.check_in_now
                        ),
                        color = MaterialTheme.onePassColorsPalette.shade0,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
            },
            onClick = {
                if (isClassesSelected) {
                    onShowAllSchedules()
                } else {
                    onConfirmSoftCheckIn()
                }
            }
        )
        // This button is shown for every booking type and selection, and its click is passed
        // straight to the caller.
        OnePassOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing12)
                .height(sizing048),
            content = {
                Text(
                    text = stringResource(id = R.string.contact_support),
                    color = MaterialTheme.onePassColorsPalette.primary300,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            },
            onClick = {
                onContactSupportClick()
            }
        )
    }
}

/**
 * A radio-style option whose selection is owned by the caller. It reports a change only to turn
 * itself on, and never reports false.
 */
@Composable
private fun SelectableCheckBox(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Clicking an option that is already selected does not deselect it
    fun onCheckBoxClick() {
        if (isSelected) return
        onCheckedChange(true)
    }
    // Taps on the row and on the inner checkbox go through the same handler. Tapping anywhere on
    // the option therefore behaves the same way, and a tap on an already selected option does
    // nothing. The border colour is the main selection cue.
    Row(
        modifier = modifier
            .border(
                width = sizing1,
                color = if (isSelected) {
                    MaterialTheme.onePassColorsPalette.primary500
                } else {
                    MaterialTheme.onePassColorsPalette.neutral200
                },
                shape = RoundedCornerShape(sizing8)
            )
            .clickable(onClick = ::onCheckBoxClick)
            .padding(start = spacing12, end = spacing8)
            .padding(vertical = spacing12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing8)
    ) {
        // The new value the checkbox offers is ignored. The handler always requests true, and only
        // when this option is unselected.
        CircularCheckbox(
            checked = isSelected,
            onCheckedChange = { onCheckBoxClick() }
        )
        // The text is limited to one line, so a long label is cut off instead of wrapping inside
        // its weighted half of the row.
        Text(
            text = title,
            color = if (isSelected) MaterialTheme.onePassColorsPalette.neutral700 else MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            maxLines = 1
        )
    }
}

/**
 * A bordered card with an optional "upcoming booking" banner on top and a row holding the title
 * and an optional credit chip. It draws whatever it is given and makes no decisions about which
 * booking applies.
 */
@Composable
private fun CheckInBookingOption(
    modifier: Modifier = Modifier,
    title: String,
    isUpcoming: Boolean,
    credits: Double?
) {
    // The clip comes after the background and border, so it applies to the content drawn inside.
    // This keeps the full-width banner's fill within the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.onePassColorsPalette.neutral50,
                shape = RoundedCornerShape(sizing12)
            )
            .border(
                width = sizing1,
                shape = RoundedCornerShape(sizing12),
                color = MaterialTheme.onePassColorsPalette.neutral200
            )
            .clip(RoundedCornerShape(sizing12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner spans the full card width above the title row and is drawn only for an
        // existing booking on the selected side.
        if (isUpcoming) {
            TextWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.onePassColorsPalette.success100)
                    .padding(vertical = spacing4, horizontal = spacing8),
                icon = painterResource(id = R.drawable.calendar_confirm_center),
                iconModifier = Modifier.size(sizing16),
                text = stringResource(id = R.string.this_is_your_upcoming_booking),
                textStyle = MaterialTheme.onePassTypography.caption1Regular.copy(
                    color = MaterialTheme.onePassColorsPalette.success900
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // An empty title still occupies the row. This happens when classes is selected with no
            // class booking under HasUpcomingBook.
            Text(
                text = title,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallBold
            )
            // A null credits value removes the chip entirely. Any number, including zero, is shown
            // as formatted by toDecimalString.
            credits?.let {
                TextWithIcon(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.onePassColorsPalette.primary50,
                            shape = RoundedCornerShape(sizing20)
                        )
                        .padding(vertical = spacing4, horizontal = spacing8),
                    icon = painterResource(id = R.drawable.ic_coins),
                    iconModifier = Modifier.size(sizing16),
                    iconTint = MaterialTheme.onePassColorsPalette.secondary400,
                    text = it.toDecimalString(),
                    textStyle = MaterialTheme.onePassTypography.footnoteRegular.copy(
                        color = MaterialTheme.onePassColorsPalette.neutral700
                    )
                )
            }
        }
    }
}
