/*
 * Collects OTP-verification UI states and turns each emitted state into a callback or a state
 * write, so the screen reacts to one state at a time. Success passes on the registration flag and
 * the user. The two device-switch states go to their own handlers. An error puts its message into
 * the validation error state. Any other state is ignored.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.User
import com.brilatro.authentication.presentation.uiSates.OtpVerificationUiState
import kotlinx.coroutines.flow.FlowCollector

internal class OtpVerificationCollector(
    private val onLoginSuccess: (Boolean, User) -> Unit,
    private val switchDeviceError: () -> Unit,
    private val switchDeviceWarning: (String) -> Unit,
    private val otpState: MutableState<String>,
    private val validationErrorState: MutableState<String?>,
) : FlowCollector<OtpVerificationUiState> {
    override suspend fun emit(state: OtpVerificationUiState) {
        when (state) {
            is OtpVerificationUiState.Success -> {
                onLoginSuccess(state.registrationNeeded, state.user)
            }
            is OtpVerificationUiState.SwitchDeviceError -> {
                switchDeviceError()
            }
            is OtpVerificationUiState.SwitchDeviceWarning -> {
                // Passes the code currently held in the screen state, not a value from the emitted
                // state.
                switchDeviceWarning(otpState.value)
            }
            is OtpVerificationUiState.Error -> {
                validationErrorState.value = state.errorMessage
            }
            else -> {
            }
        }
    }
}
