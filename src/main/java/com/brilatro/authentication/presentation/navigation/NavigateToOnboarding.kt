/*
 * A callable that navigates the held controller to the onboarding route each time it is invoked.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateToOnboarding(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItem.ONBOARDING.route)
    }
}
