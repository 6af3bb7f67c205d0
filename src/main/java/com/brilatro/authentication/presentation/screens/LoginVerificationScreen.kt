/*
 * Shows the one-time-code step of login: a title, a description with the localized phone number, a
 * four-cell code input, and a bottom area that switches between a running countdown and a resend
 * link. The screen listens to two state flows on the AuthViewModel, one for code verification and
 * one for login. Each state goes to a collector that sets the error text or calls the navigation
 * lambdas from the caller. Local remembered
 * flags open a back-confirmation overlay, a help overlay and a full loading screen. OTP renders
 * the input and its error row and reports each edited value upward.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.account.data.mappers.toLocalizedDigits
import com.brilatro.account.domain.entity.User
import com.brilatro.authentication.presentation.components.HelpOverlay
import com.brilatro.authentication.presentation.components.otp.OtpInput
import com.brilatro.authentication.presentation.components.otp.configuration.OtpCellConfiguration
import com.brilatro.authentication.presentation.components.otp.configuration.OtpConfigurations
import com.brilatro.authentication.presentation.uiSates.LoginUiState
import com.brilatro.authentication.presentation.uiSates.OtpVerificationUiState
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.loading.LoadingScreen
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun LoginVerificationScreen(
    loginViewModel: AuthViewModel,
    onBackPress: () -> Unit,
    onContactUsPress: () -> Unit,
    onLoginSuccess: (Boolean, User) -> Unit,
    switchDeviceWarning: (String) -> Unit,
    switchDeviceError: () -> Unit,
) {
    // This scope comes from the composition and is cancelled when the screen leaves it, so work
    // started through ResendOtpAction is tied to this screen.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read again on every recomposition; the same value fills the description, the back overlay
    // text and the resend request.
    val phoneNumber = loginViewModel.phoneNumber
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED; a
    // value above zero selects the countdown branch further down.
    val otpTimer = loginViewModel.timer.collectAsStateWithLifecycle()

    // A Unit key makes this run once each time the screen enters composition, not on every
    // recomposition. Leaving and coming back starts the timer again.
    LaunchedEffect(Unit) {
        loginViewModel.startTimer()
    }

    // These use remember, not rememberSaveable, so overlay flags, the stored code and the error
    // text reset after a configuration change.
    var isOverlayVisible by remember { mutableStateOf(value = false) }
    var isHelpOverlayVisible by remember { mutableStateOf(value = false) }
    val otpState = remember { mutableStateOf(value = "") }
    // Null means there is no error. Any non-null text, even an empty one, puts OTP into its error
    // state and shows the message row.
    val validationState = remember { mutableStateOf<String?>(value = null) }
    val validationMessage by validationState

    val isLoading = loginViewModel.isLoading.collectAsStateWithLifecycle()

    // Collects for as long as the screen is composed. Success goes to onLoginSuccess, the two
    // device-switch states go to their callbacks (the warning with the code held in otpState),
    // and an error becomes the validation message.
    LaunchedEffect(Unit) {
        loginViewModel.otpVerificationUiState.collect(
            OtpVerificationCollector(onLoginSuccess, switchDeviceError, switchDeviceWarning, otpState, validationState)
        )
    }

    // Runs alongside the verification collector and reports resend results: a sent code restarts
    // the countdown and clears the message, a failure shows its message.
    LaunchedEffect(Unit) {
        loginViewModel.loginUIState.collect(LoginCollector(loginViewModel, validationState))
    }

    // The back arrow opens a confirmation overlay instead of calling onBackPress right away, and
    // the question icon opens the help overlay.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                onLeftIconClick = { isOverlayVisible = true },
                rightIcon = painterResource(R.drawable.question),
                onRightIconClick = { isHelpOverlayVisible = true },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .imePadding()
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // imePadding on the parent Box keeps this column and the bottom controls above the
                // soft keyboard.
                Column(
                    modifier = Modifier.padding(all = spacing16),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.otp_title),
                        style = onePassTypography.h4,
                        color = onePassColorsPalette.neutral900,
                    )
                    // Description
                    Text(
                        modifier = Modifier.padding(
                            top = spacing8,
                            bottom = spacing16
                        ),
                        text = stringResource(
                            R.string.otp_desc,
                            phoneNumber.toLocalizedDigits()
                        ),
                        style = onePassTypography.bodyDefaultRegular,
                        color = onePassColorsPalette.neutral500,
                    )
                    // OTP keeps its own digits; a full code goes through OtpEntryHandler, which
                    // stores it in otpState and starts the verification.
                    OTP(
                        validationMessage,
                        sendCode = OtpEntryHandler(
                            keyboardController,
                            coroutineScope,
                            otpState,
                            validationState,
                            context,
                            loginViewModel,
                            phoneNumber
                        )
                    )
                }
                // For example, with 30 left the full-width button shows TimeLeftText and its
                // click does nothing. Once the timer reaches 0 or below, the clickable resend text
                // replaces it.
                if (otpTimer.value > 0) {
                    OnePassButton(
                        onClick = {},
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(spacing16)
                            .fillMaxWidth()
                            .height(sizing048),
                        content = { TimeLeftText(timeLeft = otpTimer.value) }
                    )
                }
                else {
                    // Resend code button
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(spacing16)
                            .fillMaxWidth()
                            .height(sizing048)
                            .clickable {
                                // This is only reachable when the countdown is not running, so
                                // resending is possible only after the timer runs out.
                                ResendOtpAction(coroutineScope, loginViewModel, phoneNumber)()
                            }) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(R.string.login_resend_code),
                            color = onePassColorsPalette.neutral700,
                            textAlign = TextAlign.Center,
                            style = onePassTypography.bodySmallRegular
                        )
                    }
                }
            }
        }
    )


    // Display overlays
    if (isOverlayVisible) {
        // "Wait" only closes the overlay. "Back" closes it first and then calls onBackPress, so
        // the flag is already false if the screen stays composed. Dismissing outside the overlay
        // also closes it.
        Overlay(
            OverlayContentModel(
                title = OverlayText(stringResource(R.string.back_confirmation_msg)),
                description = OverlayText(
                    stringResource(
                        R.string.back_confirmation_msg_desc,
                        phoneNumber.toLocalizedDigits()
                    )
                ),
                buttons = listOf(
                    OverlayButton(
                        stringResource(R.string.wait_button),
                        type = ButtonType.POSITIVE,
                        onClick = { isOverlayVisible = false }
                    ),
                    OverlayButton(
                        stringResource(R.string.back_button),
                        type = ButtonType.OUTLINED,
                        onClick = {
                            isOverlayVisible = false
                            onBackPress()
                        }
                    )
                )
            ),
            onDismiss = { isOverlayVisible = false }
        )
    }

    // Both help actions close the overlay; contact-us then also calls onContactUsPress.
    if (isHelpOverlayVisible) {
        HelpOverlay(
            onDismiss = { isHelpOverlayVisible = false },
            onConfirm = {
                isHelpOverlayVisible = false
                onContactUsPress()
            }
        )
    }

    // Emitted after the Scaffold and the overlays, so the loading screen is placed over them while
    // isLoading is true.
    if (isLoading.value) {
        LoadingScreen()
    }
}

/**
 * The text field is held in local state, and the parent only passes in the validation message and
 * a callback for each change.
 */
@Composable
fun OTP(
    validationError: String?,
    sendCode: (String) -> Unit
) {
    // This is the only value the input displays. Writes to the parent's otpValue do not reach it.
    var otpValue by remember { mutableStateOf("") }

    // Base cell style used as the focused style. The unfocused and error styles are copies with
    // the border changed to neutral100, so the error look depends on isInputInErrorState and the
    // message row, not on the border.
    val config = OtpCellConfiguration.withDefaults(
        shape = RoundedCornerShape(sizing8),
        borderColor = onePassColorsPalette.primary500,
        borderThickness = sizing1,
        textStyle = onePassTypography.bodySmallRegular.copy(color = onePassColorsPalette.neutral900),
        placeholderStyle = onePassTypography.bodySmallRegular.copy(color = onePassColorsPalette.neutral500)
    )

    // Each change drops spaces before storing and forwarding, so an input value of "1 2 3" becomes
    // "123". The input is limited to four digits, and LayoutDirection.Ltr keeps the cells in
    // left-to-right order even under a right-to-left locale.
    OtpInput(
        otpValue = otpValue,
        onOtpValueChange = { newValue, _ ->
            otpValue = newValue.replace(" ", "")
            sendCode(otpValue)
        },
        configuration = OtpConfigurations.withDefaults(
            numberOfDigits = 4,
            unfocusedCellConfiguration = config.copy(borderColor = onePassColorsPalette.neutral100),
            errorCellConfiguration = config.copy(borderColor = onePassColorsPalette.neutral100),
            focusedCellConfiguration = config,
            modifier = Modifier
                .padding(horizontal = spacing8)
                .fillMaxWidth()
                .size(sizing048),
            cellTextColor = onePassColorsPalette.secondary300,
            placeholder = "•"
        ),
        modifier = Modifier
            .fillMaxWidth()
            .height(sizing048),
        isInputInErrorState = validationError != null,
        layoutDirection = LayoutDirection.Ltr
    )

    // The row is shown for any non-null message, including an empty string.
    if (validationError != null) {
        Row(
            modifier = Modifier.padding(top = spacing8),
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed "info icon" description is read by accessibility services and is not
            // localized.
            Icon(
                painter = painterResource(R.drawable.info_circle),
                contentDescription = "info icon",
                tint = onePassColorsPalette.error500
            )
            // The message is shown exactly as given, in the same error color as the icon.
            Text(
                text = validationError,
                color = onePassColorsPalette.error500,
                style = onePassTypography.caption1Regular
            )
        }
    }
}
