/*
 * Opens the switch-device error screen and clears the whole login graph, so back cannot reopen
 * earlier login steps.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController

internal class LoginNavHostSwitchDeviceError(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItem.SwitchDeviceError.route) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
