/*
 * Handles each change to the OTP input and ignores partial input. Once exactly four characters
 * arrive, it stores the code, clears the error, hides the keyboard and starts a coroutine. That
 * coroutine validates the code through the view model when the device is online. Otherwise it
 * posts an offline network event on the default event bus.
 */
package com.brilatro.authentication.presentation.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class OtpEntryHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val otpState: MutableState<String>,
    private val validationErrorState: MutableState<String?>,
    private val context: Context,
    private val loginViewModel: AuthViewModel,
    private val phoneNumber: String,
) : (String) -> Unit {
    override fun invoke(otpValue: String) {
        // Validate only once the full 4-digit code is entered
        if (otpValue.length == 4) {
            otpState.value = otpValue
            validationErrorState.value = null
            // When the controller is null there is no keyboard to hide, so this call is skipped.
            keyboardController?.hide()
            coroutineScope.launch {
                if (Util.isOnline(context)) {
                    loginViewModel.validateOTP(phoneNumber, otpValue)
                } else {
                    EventBus.getDefault().post(NetworkStateEvent.instance(false))
                }
            }
        }
    }
}
