/*
 * Warns that the account is signed in on another device and lets the user take the session over.
 * SwitchDeviceWarningScreen takes the phone number and OTP the view model already holds. It shows
 * the other device's name and its formatted last sign-in date from switchAccountWarning, and opens
 * a full-screen overlay when the bottom button is tapped. The overlay's sign-out button stays
 * disabled until the checkbox in DeviceSignOut reports true. Pressing it re-sends the OTP
 * validation, and the results come back through otpVerificationUiState: success goes to
 * onLoginSuccess and errors become a toast.
 */
package com.brilatro.authentication.presentation.screens

import android.widget.Toast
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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.authentication.presentation.uiSates.OtpVerificationUiState
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.loading.LoadingScreen
import com.brilatro.uicomponent.topbar.TopBar
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Parses lastSignInAt with six fractional-second digits; the quoted T and Z are matched as literal
 * letters, so no zone offset is read from the text.
 */
const val dateInputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
/**
 * Output shows an abbreviated month name, a two-digit day, a comma and a four-digit year.
 */
const val dateOutputPattern = "MMM dd, yyyy"

@Composable
fun SwitchDeviceWarningScreen(
    loginViewModel: AuthViewModel,
    onLoginSuccess: (Boolean) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Tied to this composition, so a validation launched from the overlay button is cancelled if
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Read from the view model on each recomposition and passed unchanged to validateOTP, so the
    // switch reuses the credentials entered earlier.
    val phoneNumber = loginViewModel.phoneNumber
    val otp = loginViewModel.otp

    // The Unit key starts the collector once, when the screen enters composition, and
    // recompositions do not restart it; it is cancelled when the screen leaves. Success forwards
    // registrationNeeded to the caller, an error shows its message as a long toast, and every
    // other state is ignored.
    LaunchedEffect(key1 = Unit) {
        loginViewModel.otpVerificationUiState.collect { state ->
            when (state) {
                is OtpVerificationUiState.Success -> onLoginSuccess(state.registrationNeeded)

                is OtpVerificationUiState.Error -> Toast.makeText(
                    context,
                    state.errorMessage,
                    Toast.LENGTH_LONG,
                ).show()

                else -> Unit
            }
        }
    }

    // Collected with lifecycle awareness; while true, a loading screen is drawn over everything
    // else.
    val isLoading = loginViewModel.isLoading.collectAsStateWithLifecycle().value

    // Set by the bottom button, and cleared either by the overlay's sign-out button or by
    // dismissing the overlay.
    var signOutOverlay by remember { mutableStateOf(false) }
    var deviceName: String? by remember { mutableStateOf(null) }
    var deviceLoggedIn: String? by remember { mutableStateOf(null) }
    // Details of the device that is currently signed in
    loginViewModel.switchAccountWarning.collectAsStateWithLifecycle().value?.let { response ->
        deviceName = response.lastDeviceInfo
        // Each recomposition with a non-null response overwrites both values from it. When the
        // response is null, the previous values stay, and DeviceSignOut then hides any line that
        // is still null.
        deviceLoggedIn = Util.formattedDateTime2(
            dateInputPattern,
            dateOutputPattern,
            response.lastSignInAt,
            context,
        )
    }

    // The body is empty, so the screen's only controls are the close icon and the switch-device
    // button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.close),
                onLeftIconClick = { onCloseClick() },
            )
        },
        bottomBar = {
            OnePassButton(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = {
                    signOutOverlay = true
                },
                content = {
                    Text(text = stringResource(R.string.switch_device))
                },
            )
        },
    ) {}

    // The overlay is composed only while the flag is set.
    if (signOutOverlay) {
        // Remembered inside the conditional, so it is discarded when the overlay closes and starts
        // at false each time it reopens. This keeps the sign-out button disabled until the box is
        // ticked again.
        var confirmSwitchDevice by remember { mutableStateOf(false) }
        Overlay(
            overlayContentModel = OverlayContentModel(
                background = OverlayBackground.Color(
                    backgroundColor = MaterialTheme.onePassColorsPalette.base,
                ),
                false,
                positiveButton = OverlayButton(
                    text = stringResource(R.string.login_sign_out_device, deviceName ?: ""),
                    isEnabled = confirmSwitchDevice,
                ) {
                    // The overlay closes before the request starts. If validation then fails, the
                    // user must reopen the overlay and tick the box again to retry.
                    signOutOverlay = false
                    coroutineScope.launch {
                        // When offline, no request is made; an offline NetworkStateEvent is posted
                        // on the default EventBus for its subscribers to handle.
                        if (Util.isOnline(context)) {
                            loginViewModel.validateOTP(phoneNumber, otp)
                        } else {
                            EventBus.getDefault()
                                .post(NetworkStateEvent.instance(false))
                        }
                    }
                },
                extraElements = {
                    DeviceSignOut(
                        deviceName = deviceName,
                        loggedIn = deviceLoggedIn,
                        confirmSwitchDevice = { confirmSwitchDevice = it },
                    )
                },
            ),
            configuration = OverlayConfiguration(
                size = Size.FULL,
            ),
            onDismiss = { signOutOverlay = false },
        )
    }

    // Emitted after the Scaffold and the overlay, so it draws above both while a request is in
    // flight.
    if (isLoading) LoadingScreen()
}

/**
 * Draws a card with the other device's name and last sign-in date, then a confirmation checkbox.
 * Every change to the checkbox is reported through confirmSwitchDevice, which the caller uses to
 * enable its sign-out button.
 */
@Composable
fun DeviceSignOut(
    deviceName: String?,
    loggedIn: String?,
    confirmSwitchDevice: (Boolean) -> Unit,
) {
    // Starts false, matching the caller's confirmation flag, so the two agree until the first tap.
    // Because DeviceSignOut lives inside the overlay's conditional, this state also resets when
    // the overlay reopens.
    var checked by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(bottom = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16)
                .border(
                    width = spacing1,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    shape = MaterialTheme.shapes.small,
                )
                .background(MaterialTheme.onePassColorsPalette.shade10),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.padding(spacing16),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.mobile),
                    contentDescription = "mobile",
                    modifier = Modifier
                        .border(
                            width = spacing1,
                            color = MaterialTheme.onePassColorsPalette.neutral100,
                            shape = MaterialTheme.shapes.medium,
                        )
                        .background(MaterialTheme.onePassColorsPalette.neutral50)
                        .padding(spacing16),
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = spacing16),
                    verticalArrangement = Arrangement.spacedBy(
                        spacing4,
                    ),
                ) {
                    // A missing device name is omitted rather than shown as an empty line.
                    deviceName?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.bodyDefaultBold,
                        )
                    }
                    // The formatted date is inserted into a localized template string; when it is
                    // null, the whole line is skipped.
                    loggedIn?.let {
                        Text(
                            text = stringResource(R.string.login_logged_in_date, it),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(
                    horizontal = spacing16,
                    vertical = spacing12,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            // Each change updates the local checkbox state and notifies the caller in the same
            // callback, so the box and the sign-out button's enabled state stay in step.
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    checked = it
                    confirmSwitchDevice(it)
                },
                modifier = Modifier.size(sizing24),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.onePassColorsPalette.primary500,
                    uncheckedColor = MaterialTheme.onePassColorsPalette.neutral200,
                ),
            )
            Text(
                text = stringResource(R.string.switch_device_confirmation),
                modifier = Modifier.padding(start = spacing8),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            )
        }
    }
}
