/*
 * Renders the screen shown when a login is refused because the account was recently switched to
 * another device. It reads `switchAccountError` from the `AuthViewModel` and, while it is
 * non-null, shows a lock image, explanatory text and a progress bar of days passed in the waiting
 * interval. Two remembered flags control two overlays. The top bar's info icon opens a
 * device-history overlay, built by `DevicesHistory`, that lists the first two history entries and
 * the date switching becomes possible again. The bottom "Not you?" button opens `HelpOverlay`,
 * whose confirm action forwards to `onContactUsClick`.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilatro.R
import com.brilatro.authentication.presentation.components.DeviceHistory
import com.brilatro.authentication.presentation.components.HelpOverlay
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing192
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar
import com.brilatro.utils.Util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun SwitchDeviceErrorScreen(loginViewModel: AuthViewModel, onContactUsClick: () -> Unit, onCloseClick: () -> Unit) {

    // Controls the device-history overlay. `remember` keeps it across recompositions but not
    // across a configuration change, so a rotation closes an open overlay.
    val devicesHistoryOverlay = remember { mutableStateOf(false) }
    // Controls the help overlay and has the same lifetime as the device-history flag.
    val isHelpOverlayVisible = remember { mutableStateOf(false) }
    // Collection runs only while the lifecycle is at least STARTED. Reading `.value` here makes
    // every new error value recompose the whole screen, including both overlays.
    val switchAccountError = loginViewModel.switchAccountError.collectAsStateWithLifecycle().value

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopBar(
                rightIcon = painterResource(id = R.drawable.close),
                onRightIconClick = { onCloseClick() },
                leftIcon = painterResource(id = R.drawable.info_circle),
                onLeftIconClick = { devicesHistoryOverlay.value = true },
            )
        },
        bottomBar = {
            OnePassOutlinedButton(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = { isHelpOverlayVisible.value = true },
            ) {
                // A literal string, unlike the other labels on this screen, which come from string
                // resources.
                Text(
                    text = "Not you?",
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        }
    ) {
        // When there is no error the Scaffold shows only its bars with an empty body. `it` is the
        // Scaffold's inner padding, applied first so the content clears the top and bottom bars.
        switchAccountError?.let { error ->
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(spacing16)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed 192-size lock illustration. The content description is a literal string
                // read by accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.lock),
                    contentDescription = "Can't login here",
                    modifier = Modifier.size(sizing192)
                )
                Text(
                    text = stringResource(id = R.string.cant_login),
                    modifier = Modifier.padding(top = spacing24),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4
                )
                Text(
                    text = stringResource(id = R.string.cant_login_desc),
                    modifier = Modifier.padding(top = spacing8),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    textAlign = TextAlign.Center
                )
                // Modifier order matters. The outer vertical padding spaces the box from its
                // neighbours. The border is drawn around the remaining area. The second padding
                // insets the content from the border. The background comes after that padding, so
                // only the inset area is tinted, not the strip between content and border.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing24)
                        .border(
                            width = spacing1,
                            color = MaterialTheme.onePassColorsPalette.neutral100,
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(spacing16)
                        .background(MaterialTheme.onePassColorsPalette.shade10),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Stacks the progress row above the remaining-days caption, left-aligned
                    // inside the bordered box.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The progress bar takes weight 1f, so it fills whatever width the
                        // day-count text beside it does not use.
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Progress is computed as days elapsed divided by the interval. With
                            // an interval of 30 and 10 days left, (30 − 10) / 30 gives two thirds.
                            // The lambda form lets the indicator read the value during drawing.
                            LinearProgressIndicator(
                                progress = {
                                    (error.interval.toFloat() - error.left.toFloat()).div(error.interval.toFloat())
                                },
                                modifier = Modifier
                                    .height(sizing8)
                                    .weight(1f),
                                color = MaterialTheme.onePassColorsPalette.secondary300,
                                trackColor = MaterialTheme.onePassColorsPalette.neutral100,
                                strokeCap = StrokeCap.Round,
                            )
                            // The first format argument is the elapsed-day count. With interval 30
                            // and left 10 it is 20, followed by the raw interval. Both `toInt()`
                            // calls throw NumberFormatException if either value is not a whole
                            // number.
                            Text(
                                text = stringResource(
                                    R.string.login_remaining_days,
                                    error.interval.toInt() - error.left.toInt(),
                                    error.interval
                                ),
                                modifier = Modifier.padding(start = spacing16),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }
                        // Shows the raw `left` value, the number of days still to wait, centred
                        // under the progress row.
                        Text(
                            text = stringResource(
                                R.string.remaining_days,
                                error.left
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing8),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    // The overlay stays up while the flag is true. Its close action resets the flag, which removes
    // it on the next recomposition.
    if (devicesHistoryOverlay.value) {
        // The title is a string resource. The unnamed `false` argument is passed positionally
        // between `background` and `title`.
        Overlay(
            overlayContentModel = OverlayContentModel(
                background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
                false,
                title = OverlayText(stringResource(id = R.string.switch_devices_history))
            ) {
                // Receives the same possibly-null error collected above. `DevicesHistory` draws
                // nothing when it is null, leaving only the overlay's title.
                DevicesHistory(switchAccountError)
            },
            overlayConfiguration = OverlayConfiguration(),
            onDismiss = { devicesHistoryOverlay.value = false }
        )
    }

    // Confirm hides the overlay before calling `onContactUsClick`, so the overlay is already
    // dismissed if the user returns to this screen. Dismiss only hides it.
    if (isHelpOverlayVisible.value) {
        HelpOverlay(
            onDismiss = { isHelpOverlayVisible.value = false },
            onConfirm = {
                isHelpOverlayVisible.value = false
                onContactUsClick()
            }
        )
    }
}

/**
 * Describes the switch as two device entries with a connecting label between them, then the date
 * the next switch is allowed. The first entry is the device logged in here; the second is the one
 * it switched to.
 */
@Composable
private fun DevicesHistory(response: OneDeviceResponse?) {
    response?.let {
        // The context is read during composition so it can be handed to the date formatter, which
        // is called outside composable scope.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Heading for the first history entry.
            Text(
                text = stringResource(id = R.string.login_you_re_logged_in_here),
                modifier = Modifier.padding(
                    top = spacing24,
                    start = spacing16
                ),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
            // `getOrNull` keeps an empty history list from throwing; the row is simply omitted.
            // The row is also omitted when `formattedDateTime2` returns null for a sign-in time it
            // cannot reformat from the first pattern to the second.
            it.devicesHistory.getOrNull(0)?.let {
                Util.formattedDateTime2(
                    "yyyy-MM-dd hh:mm:ss",
                    "MMM dd, yyyy",
                    it.lastSignInAt,
                    context
                )?.let { date ->
                    DeviceHistory(
                        deviceName = it.lastDeviceInfo,
                        lastLoggedIn = date
                    )
                }
            }

            // This label is always drawn, even when the second entry below turns out to be missing
            // or unparseable.
            Text(
                text = stringResource(id = R.string.then_switched_to),
                modifier = Modifier
                    .padding(start = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )

            // Same handling as the first entry, applied to index 1. Any entries beyond the second
            // are never shown.
            it.devicesHistory.getOrNull(1)?.let {
                Util.formattedDateTime2(
                    "yyyy-MM-dd hh:mm:ss",
                    "MMM dd, yyyy",
                    it.lastSignInAt,
                    context
                )?.let { date ->
                    DeviceHistory(
                        deviceName = it.lastDeviceInfo,
                        lastLoggedIn = date
                    )
                }
            }
            // Adds `left` days to today's date to produce the date when switching is possible
            // again, then inserts it into the resource string.
            Text(
                text = stringResource(
                    id = R.string.login_you_will_be_able_to_switch_again,
                    getDateAfterXDays(it.left)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing8),
                color = MaterialTheme.onePassColorsPalette.primary500,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Returns today's date plus `left` days, formatted as abbreviated month, day and four-digit year
 * in the device's default locale. A negative count moves the date backward, and zero yields today.
 */
fun getDateAfterXDays(left: String): String {
    val calendar = Calendar.getInstance()
    // Adding to DAY_OF_YEAR rolls over month and year boundaries automatically. `toInt()` throws
    // NumberFormatException for a non-integer string such as a decimal or an empty value.
    calendar.add(Calendar.DAY_OF_YEAR, left.toInt())
    // A new formatter is built on every call. The pattern matches the display pattern used for
    // device-history dates, so both dates on the overlay read alike.
    val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    return sdf.format(calendar.time)
}
