/*
 * Login result callbacks; otpResponse and updateProfileResult receive untyped Any values.
 */
package com.brilatro.authentication.presentation.viewModel

import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse

interface LoginViewModelCallback {
    fun otpResponse(result: Any)
    fun oneDeviceResponse(oneDeviceResponse: OneDeviceResponse)
    fun updateProfileResult(result: Any)
}
