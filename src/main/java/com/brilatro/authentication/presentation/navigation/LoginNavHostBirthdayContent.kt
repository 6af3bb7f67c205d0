/*
 * Renders the registration birthday step as a navigation destination. It passes the shared view
 * model, navigation controller and outer back callback to the registrationBirthdayNext and
 * registrationBirthdayBack helpers, and hands the callbacks they return to the screen.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.screens.registration.RegistrationBirthdayScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

internal class LoginNavHostBirthdayContent(
    private val loginViewModel: AuthViewModel,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Both callbacks are rebuilt on every composition from the same held view model and
        // controller.
        RegistrationBirthdayScreen(
            onTriggerEvent = { event ->
                loginViewModel.onTriggerEvent(event)
                navController.navigate(RegistrationNavigationItem.GenderData.route)
            },
            onBackPress = { if (!navController.popBackStack()) onBackPressed() },
        )
    }
}
