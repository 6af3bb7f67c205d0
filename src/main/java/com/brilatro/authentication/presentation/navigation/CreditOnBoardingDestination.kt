/*
 * Places the credit onboarding screen in the login flow and chooses the next step. It reads the
 * registration data already gathered in the shared AuthViewModel.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.home.presentation.screens.creditOnBoarding.CreditOnBoarding

@Composable
fun AnimatedContentScope.CreditOnBoardingDestination(
    loginViewModel: AuthViewModel,
    navController: NavHostController,
    onLoginSuccess: (Boolean) -> Unit,
    entry: NavBackStackEntry
) {
    CreditOnBoarding(
        onNextClicked = {
            val registrationData = loginViewModel.registrationFilledData.value
            if (registrationData.firstName.isNullOrEmpty()) {
                // A null or empty first name sends the user to the decision route. Any other name
                // reports login to the caller with false.
                navController.navigate(NavigationItem.DECISION.route)
            } else {
                onLoginSuccess(false)
            }
        },
        onBackPressed = {
            if (!navController.popBackStack()) {
                // With nothing left to pop, back reports login with false, the same as the
                // named-user path.
                onLoginSuccess(false)
            }
        }
    )
}
