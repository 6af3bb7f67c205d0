/*
 * Small pieces of the bookings screen: the check-in button icon, the contents of the header's
 * history and login buttons, and the section label of the bookings list.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Unspecified tint draws the drawable in its own colours, and the check_in string gives screen
 * readers a label for the icon.
 */
@Composable
fun CheckInFabIcon() {
    Icon(
        painter = painterResource(id = R.drawable.scanner_floating),
        contentDescription = stringResource(id = R.string.check_in),
        tint = Color.Unspecified,
    )
}

/**
 * Shows the booking-history label as the header button's text.
 */
@Composable
fun SeeAllButtonContent() {
    Text(
        text = stringResource(id = R.string.booking_History),
        color = MaterialTheme.onePassColorsPalette.neutral900,
        style = MaterialTheme.onePassTypography.footnoteRegular,
    )
}

/**
 * Shows the login-or-register label as the header button's text.
 */
@Composable
fun LoginButtonContent() {
    Text(
        text = stringResource(id = R.string.login_or_register),
        color = MaterialTheme.onePassColorsPalette.neutral900,
        style = MaterialTheme.onePassTypography.footnoteRegular,
    )
}

/**
 * Top padding of spacing12 and bottom of spacing8 separate the label more from what comes before
 * it than from the list beneath.
 */
@Composable
fun LabelText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = spacing12, bottom = spacing8),
        color = MaterialTheme.onePassColorsPalette.neutral900,
        style = MaterialTheme.onePassTypography.h6,
    )
}
