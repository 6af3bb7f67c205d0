/*
 * Private composables that supply labels and icons for booking actions: keeping or cancelling a
 * booking, continuing to time selection and adding to a calendar. Every label is read from string
 * resources, so it follows the app's localized strings. The RowScope receivers mean the text
 * pieces can only be placed inside a Row, such as a Material button's content slot.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
private fun RowScope.KeepMyBookingText() {
  Text(text = stringResource(R.string.keep_my_booking))
}

@Composable
private fun RowScope.CancelBookingText() {
  Text(text = stringResource(R.string.cancel_booking))
}

@Composable
private fun CloseCircleIcon() {
  // With Color.Unspecified as the tint, the drawable keeps its own colors instead of taking the
  // local content color.
  Icon(
    painter = painterResource(id = R.drawable.close_circle_icon),
    contentDescription = "",
    tint = Color.Unspecified,
  )
}

@Composable
private fun RowScope.ContinueSelectTimeText() {
  Text(
    text = stringResource(R.string.continue_select_time),
    style = MaterialTheme.onePassTypography.bodySmallRegular,
  )
}

@Composable
private fun RowScope.AddToCalendarContent() {
  // The primary500 palette color goes to both the icon tint and a copy of the text style, so the
  // icon and label share one color.
  TextWithIcon(
    icon = painterResource(id = R.drawable.calendar_add_center),
    iconTintColor = MaterialTheme.onePassColorsPalette.primary500,
    text = stringResource(R.string.add_to_calender),
    fontStyle = MaterialTheme.onePassTypography.bodySmallRegular.copy(color = MaterialTheme.onePassColorsPalette.primary500),
  )
}
