/*
 * Wires the login verification screen into navigation. The composable passes the shared
 * AuthViewModel to the screen and turns each screen event into a callback. Most of these callbacks
 * are built by helper functions from the nav controller, the context, the view model and the
 * login-success callback.
 */
package com.brilatro.authentication.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.screens.LoginVerificationScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

@Composable
fun AnimatedContentScope.LoginVerificationDestination(
    loginViewModel: AuthViewModel,
    onContactUsPress: () -> Unit,
    navController: NavHostController,
    context: Context,
    onLoginSuccess: (Boolean) -> Unit,
    entry: NavBackStackEntry
) {
    // The helper calls are plain calls inside a composable, so they run again and rebuild their
    // callbacks on every recomposition. Only the contact-us press goes straight to the caller.
    LoginVerificationScreen(
        loginViewModel = loginViewModel,
        onBackPress = LoginNavHostBackOrFinish(navController, context),
        onContactUsPress = { onContactUsPress() },
        onLoginSuccess = LoginNavHostLoginSuccess(navController, onLoginSuccess),
        switchDeviceWarning = LoginNavHostOtpSubmit(loginViewModel, navController),
        switchDeviceError = LoginNavHostSwitchDeviceError(navController)
    )
}
