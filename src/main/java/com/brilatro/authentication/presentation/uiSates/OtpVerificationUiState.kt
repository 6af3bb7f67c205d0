/*
 * Outcomes of OTP verification: an error message, a success that carries the user and flags
 * whether registration is still needed, or one of two device-switch results that carry the device
 * response.
 */
package com.brilatro.authentication.presentation.uiSates

import com.brilatro.account.domain.entity.User
import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse

sealed class OtpVerificationUiState {
    data class Error(val errorMessage: String) : OtpVerificationUiState()
    data class Success(val registrationNeeded: Boolean, val user: User) : OtpVerificationUiState()
    data class SwitchDeviceWarning(val oneDeviceResponse: OneDeviceResponse) : OtpVerificationUiState()
    data class SwitchDeviceError(val oneDeviceResponse: OneDeviceResponse) : OtpVerificationUiState()
}
