/*
 * Shows the resend countdown as row text. The remaining time, formatted by toDecimalString, fills
 * the placeholder of a localized string in the theme's small regular body style. Because it is a
 * RowScope extension, it can only be called inside a Row.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun RowScope.TimeLeftText(timeLeft: Long) {
    Text(
        text = stringResource(R.string.login_send_code_in,
            timeLeft.toDecimalString()),
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
