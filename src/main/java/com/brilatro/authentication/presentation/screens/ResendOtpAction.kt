/*
 * Callable that resends a code. It launches a coroutine in the given scope that calls login again
 * with the same phone number and then logs a resend event.
 */
package com.brilatro.authentication.presentation.screens

import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResendOtpAction(
    private val coroutineScope: CoroutineScope,
    private val loginViewModel: AuthViewModel,
    private val phoneNumber: String,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            loginViewModel.login(phoneNumber)
            // Runs only after the login call has returned.
            AnalyticsImp.logAnalyticsData(PassEvents.ResendOtp)
        }
    }
}
