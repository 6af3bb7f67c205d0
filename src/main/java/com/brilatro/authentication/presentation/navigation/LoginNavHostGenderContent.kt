/*
 * Renders the registration gender step with the shared view model. Finishing the step reports
 * success to the caller and moves to onboarding. Back leaves the login flow only when nothing is
 * left to pop.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.screens.registration.RegistrationGenderScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

internal class LoginNavHostGenderContent(
    private val loginViewModel: AuthViewModel,
    private val onRegistrationSuccess: () -> Unit,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        RegistrationGenderScreen(
            loginViewModel,
            {
                onRegistrationSuccess()
                // The controller navigates only after success has been reported to the caller.
                navController.navigate(NavigationItem.ONBOARDING.route) {
                    // Popping up to the graph id, inclusive, clears the whole login back stack, so
                    // back from onboarding cannot return to registration.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
        ) {
            // popBackStack returns false when there is nothing to pop, and only then does the
            // outer back handler run.
            if (!navController.popBackStack()) {
                onBackPressed()
            }
        }
    }
}
