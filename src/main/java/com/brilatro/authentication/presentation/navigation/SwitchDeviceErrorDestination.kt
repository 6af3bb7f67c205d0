/*
 * Shows the switch-device error screen on the shared AuthViewModel. It forwards contact-us presses
 * to the caller and handles back itself.
 */
package com.brilatro.authentication.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.screens.SwitchDeviceErrorScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel

@Composable
fun AnimatedContentScope.SwitchDeviceErrorDestination(
    loginViewModel: AuthViewModel,
    onContactUsPress: () -> Unit,
    navController: NavHostController,
    context: Context,
    entry: NavBackStackEntry
) {
    // Back pops one entry. When popBackStack returns false because nothing was popped, the context
    // is finished if it is an Activity; otherwise the press does nothing.
    SwitchDeviceErrorScreen(
        loginViewModel = loginViewModel,
        onContactUsClick = { onContactUsPress() },
        onCloseClick = {
            if (!navController.popBackStack()) {
                (context as? Activity)?.finish()
            }
        }
    )
}
