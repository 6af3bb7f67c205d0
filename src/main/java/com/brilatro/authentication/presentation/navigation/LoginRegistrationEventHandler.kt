/*
 * Forwards a registration UI event to the auth view model, then always navigates to the Email
 * registration step. The event is handed over before the navigate call, whatever the event's type.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

class LoginRegistrationEventHandler(
    private val loginViewModel: AuthViewModel, private val navController: NavHostController,
) : (RegistrationUiEvent) -> Unit {

    override fun invoke(event: RegistrationUiEvent) {
        loginViewModel.onTriggerEvent(event)
        navController.navigate(RegistrationNavigationItem.Email.route)
    }
}
