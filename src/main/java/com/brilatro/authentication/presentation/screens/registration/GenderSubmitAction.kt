/*
 * Submits the chosen gender in three steps: it forwards the stored event to the view model, then
 * sends a registration request, then logs a gender-completed analytics event.
 */
package com.brilatro.authentication.presentation.screens.registration

import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

class GenderSubmitAction(
    private val loginViewModel: AuthViewModel,
    private val event: RegistrationUiEvent
) {
    operator fun invoke() {
        loginViewModel.onTriggerEvent(event)
        // Register is sent second, so it always follows the caller's event in the view model's
        // event order.
        loginViewModel.onTriggerEvent(RegistrationUiEvent.Register)
        AnalyticsImp.logAnalyticsData(PassEvents.GenderComplete)
    }
}
