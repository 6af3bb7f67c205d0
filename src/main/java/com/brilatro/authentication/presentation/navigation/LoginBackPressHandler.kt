/*
 * Handles a back press during login by first cancelling any registration in the auth view model,
 * then popping the navigation stack. The outer onBackPressed runs only when there is nothing left
 * to pop.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

class LoginBackPressHandler(
    private val loginViewModel: AuthViewModel,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        loginViewModel.cancelUserRegistration()
        if (navController.popBackStack().not()) {
            onBackPressed.invoke()
        }
    }
}
