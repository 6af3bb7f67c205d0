/*
 * A Compose login screen takes a phone number shown after a "+966" prefix and starts login through
 * the view model. It keeps three saveable values: the number, an error message and a loading flag.
 * A one-time effect collects the view model's login UI state. Each state clears the loading flag
 * and then either hands the number in Latin digits to onLoginSuccess or shows the error under the
 * field. The field stores digits in localized form and limits their count by whether the number
 * starts with a zero. The Continue button is enabled only at the exact length. On tap it checks
 * connectivity, then calls login and logs an analytics event, or posts an offline event on
 * EventBus.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.data.mappers.toLatinDigits
import com.brilatro.account.data.mappers.toLocalizedDigits
import com.brilatro.authentication.presentation.uiSates.LoginUiState
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    loginViewModel: AuthViewModel, onBackPress: () -> Unit, onLoginSuccess: (String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Holds the number in localized digits, because every accepted edit passes through
    // toLocalizedDigits. Each use outside the UI converts it back with toLatinDigits.
    // rememberSaveable keeps it, and the other two values, across configuration changes.
    var number by rememberSaveable {
        mutableStateOf("")
    }
    // Null means no error. Any non-null value marks the field with isError and draws the info row
    // below it.
    var errorMsg by rememberSaveable {
        mutableStateOf<String?>(null)
    }
    // Set to true when Continue is tapped and set back to false when a Success or Error state
    // arrives from the view model, or when the tap finds the device offline.
    var isLoading by rememberSaveable {
        mutableStateOf(false)
    }

    // The Unit key starts the collection once when the screen enters composition, and it is
    // cancelled when the screen leaves. Results of login reach this screen only through this flow,
    // never as a return value.
    LaunchedEffect(key1 = Unit) {
        loginViewModel.loginUIState.collect { state ->
            when (state) {
                is LoginUiState.Success -> {
                    isLoading = false
                    // Reads number when Success arrives, so the caller gets the field's current
                    // value in the same Latin-digit form that was sent to login.
                    onLoginSuccess(number.toLatinDigits())
                }

                is LoginUiState.Error -> {
                    isLoading = false
                    errorMsg = state.errorMessage
                }
            }
        }
    }
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopBar(onLeftIconClick = { onBackPress() })
    }, content = { paddindValue ->
        Box(modifier = Modifier
            .imePadding()
            .fillMaxSize()
            .padding(paddindValue)) {
            Column(
                modifier = Modifier.padding(spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.login_title),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4
                )
                Text(
                    text = stringResource(R.string.login_desc),
                    modifier = Modifier.padding(top = spacing8, bottom = spacing16),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
                // Forces left-to-right layout so the "+966" prefix and the digits keep their order
                // even under a right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    OutlinedTextField(value = number.toLocalizedDigits(),
                        onValueChange = {
                            // A leading zero (Latin or Arabic-Indic) allows one more digit
                            if (it.startsWith("0") || it.startsWith("\u0660")) {
                                // The length is checked on the raw input before conversion. An
                                // edit over the limit is dropped, and the field keeps its previous
                                // value. For example, "0501234567" has 10 characters and is
                                // accepted, while an 11th digit is ignored.
                                if (it.length <= 10) number =
                                    it.toLocalizedDigits()
                            } else {
                                // Without a leading zero the limit is 9 characters. For example,
                                // "501234567" is accepted, but typing a 10th digit is rejected
                                // because the check is strictly less than 10.
                                if (it.length < 10) number =
                                    it.toLocalizedDigits()
                            }
                        },
                        placeholder = {
                            Text(text = "5XXXXXXXX")
                        },
                        prefix = {
                            Text(text = "+966")
                        },
                        suffix = {
                            if (number.isNotEmpty()) Icon(
                                painter = painterResource(id = R.drawable.components_close_circle),
                                contentDescription = "close circle",
                                modifier = Modifier
                                    .padding(start = spacing8)
                                    .clickable {
                                        // The clear icon appears only while number is non-empty.
                                        // Emptying the field also disables the button, since
                                        // neither length rule can match.
                                        number = ""
                                    })
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(spacing8),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                            unfocusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                            cursorColor = MaterialTheme.onePassColorsPalette.secondary300,
                            focusedBorderColor = MaterialTheme.onePassColorsPalette.primary500,
                            unfocusedBorderColor = MaterialTheme.onePassColorsPalette.primary500,
                            errorBorderColor = MaterialTheme.onePassColorsPalette.error500
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.onePassTypography.bodySmallRegular,
                        isError = errorMsg != null
                    )
                }
                // The error text is shown exactly as the view model supplied it in
                // LoginUiState.Error.
                errorMsg?.let { error ->
                    Row(
                        modifier = Modifier.padding(top = spacing8),
                        horizontalArrangement = Arrangement.spacedBy(spacing8),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.info_circle),
                            contentDescription = "info icon",
                            tint = MaterialTheme.onePassColorsPalette.error500
                        )
                        Text(
                            text = error,
                            color = MaterialTheme.onePassColorsPalette.error500,
                            style = MaterialTheme.onePassTypography.caption1Regular
                        )
                    }
                }
            }
            // Mirrors the limits in onValueChange: exactly 10 characters with a leading Latin or
            // Arabic-Indic zero, otherwise exactly 9. For example, "050123456" has a leading zero
            // and only 9 characters, so the button stays disabled.
            val enableButton = if (number.startsWith("0") || number.startsWith("\u0660")) number.length == 10
            else number.length == 9
            OnePassButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = {
                    keyboardController?.hide()
                    isLoading = true
                    coroutineScope.launch {
                        // Connectivity is checked before any login call, so offline taps never
                        // reach the view model.
                        if (Util.isOnline(context)) {
                            // The number is sent in Latin digits whatever the display locale. The
                            // outcome arrives later through loginUIState, which the effect above
                            // handles.
                            loginViewModel.login(
                                mobileNumber = number.toLatinDigits()
                            )
                            // The NumberEntered event is logged only in the online branch, after
                            // login has been started, and it carries the device name as its device
                            // type.
                            val parameter =
                                AnalyticsParameters(deviceInfo = Util.getDeviceName())
                            AnalyticsImp.logAnalyticsData(PassEvents.NumberEntered, parameter)
                        } else {
                            // Posts an offline NetworkStateEvent to the default EventBus for
                            // whichever subscriber handles it. The view model is not called on
                            // this path.
                            isLoading = false
                            EventBus.getDefault().post(NetworkStateEvent.instance(false))
                        }
                    }
                },
                content = {
                    Text(text = "Continue")
                },
                isLoading = isLoading,
                enabled = enableButton
            )
        }
    })
}
