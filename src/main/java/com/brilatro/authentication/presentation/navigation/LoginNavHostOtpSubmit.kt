/*
 * Stores the entered code on the shared view model, then opens the switch-device warning with the
 * login stack cleared.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

internal class LoginNavHostOtpSubmit(
    private val loginViewModel: AuthViewModel,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(otp: String) {
        // The code travels on the view model, not as a route argument.
        loginViewModel.otp = otp
        navController.navigate(NavigationItem.SwitchDeviceWarning.route) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
