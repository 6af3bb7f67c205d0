/*
 * Login result callbacks; otpResponse and updateProfileResult receive Result values.
 */
package com.brilatro.authentication.presentation.viewModel

import com.brilatro.account.data.model.UserProfile
import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse

interface LoginViewModelCallback {
    fun otpResponse(result: Result<Boolean>)
    fun oneDeviceResponse(oneDeviceResponse: OneDeviceResponse)
    fun updateProfileResult(result: Result<UserProfile>)
}
