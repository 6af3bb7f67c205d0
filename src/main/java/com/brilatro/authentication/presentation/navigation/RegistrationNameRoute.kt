/*
 * Connects the registration name screen to navigation. Each event the screen emits goes to the
 * shared AuthViewModel first, then the user moves on to the email step. Going back clears the
 * validation state before leaving.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.screens.registration.RegistrationNameScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

internal class RegistrationNameRoute(
    private val loginViewModel: AuthViewModel,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        RegistrationNameScreen(
            onTriggerEvent = { event ->
                loginViewModel.onTriggerEvent(event)
                navController.navigate(RegistrationNavigationItem.Email.route)
            },
            onBackPress = {
                loginViewModel.clearValidateUiState()
                if (!navController.popBackStack()) onBackPressed()
            },
        )
    }
}
