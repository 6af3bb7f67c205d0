/*
 * Runs the registration email step. It observes the view model's email validation state and passes
 * that state and the validation callbacks to the email screen. On completion it forwards the
 * event, moves on to the birthday step and calls the completion trigger.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.screens.registration.RegistrationEmailScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

@Suppress("FunctionName")
internal class RegistrationEmailRoute(
    private val loginViewModel: AuthViewModel,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // collectAsState subscribes for as long as this composition lives, so each new validation
        // state recomposes Content and runs the trigger below again with the latest value.
        val state = loginViewModel.validateEmailUiState.collectAsState()
        triggerValidateEmailEvent(state.value)
        RegistrationEmailScreen(
            validateEmailUiState = state.value,
            onValidateEmail = loginViewModel::validateEmail,
            onClearUiState = loginViewModel::clearValidateUiState,
            onTriggerEvent = { event ->
                loginViewModel.onTriggerEvent(event)
                navController.navigate(RegistrationNavigationItem.Birthday.route)
                triggerEmailCompleteEvent()
            },
            onBackPress = { if (!navController.popBackStack()) onBackPressed() },
        )
    }
}
