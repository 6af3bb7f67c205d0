/*
 * Hosts the switch-device warning screen on the shared AuthViewModel and turns its two outcomes
 * into navigation. A finished transfer leads into registration, and backing out pops the stack or
 * closes the activity.
 */
package com.brilatro.authentication.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.screens.SwitchDeviceWarningScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

@Composable
fun AnimatedContentScope.SwitchDeviceWarningDestination(
    loginViewModel: AuthViewModel,
    navController: NavHostController,
    onLoginSuccess: (Boolean) -> Unit,
    context: Context,
    entry: NavBackStackEntry
) {
    SwitchDeviceWarningScreen(
        loginViewModel = loginViewModel,
        onLoginSuccess = { success ->
            if (success) {
                // Only a successful transfer navigates to the user-name step. onLoginSuccess is
                // still called afterwards with the result, so a false result also reaches the
                // caller.
                navController.navigate(RegistrationNavigationItem.UserName.route) {
                    // Clears everything up to and including the graph itself, so back from the
                    // user-name step cannot return to the warning.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
            onLoginSuccess(success)
        },
        onCloseClick = {
            if (!navController.popBackStack()) {
                (context as? Activity)?.finish()
            }
        }
    )
}
