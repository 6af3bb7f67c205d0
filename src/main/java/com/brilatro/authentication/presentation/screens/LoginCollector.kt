/*
 * Collects login UI states and reacts to each one. On success it starts the view model's timer,
 * logs a login event and clears any shown error. On an error it logs an invalid-code event and
 * shows the error message. Other states change nothing.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.runtime.MutableState
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.authentication.presentation.uiSates.LoginUiState
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoginCollector(
    private val loginViewModel: AuthViewModel,
    private val validationErrorState: MutableState<String?>,
) : FlowCollector<LoginUiState> {
    override suspend fun emit(state: LoginUiState) {
        when (state) {
            is LoginUiState.Success -> {
                loginViewModel.startTimer()
                AnalyticsImp.logAnalyticsData(PassEvents.UserLogin, null)
                // Cleared on success so that a message from an earlier failed attempt does not
                // stay on screen.
                validationErrorState.value = null
            }
            is LoginUiState.Error -> {
                AnalyticsImp.logAnalyticsData(PassEvents.OTPInvalid)
                validationErrorState.value = state.errorMessage
            }
            else -> {
            }
        }
    }
}
