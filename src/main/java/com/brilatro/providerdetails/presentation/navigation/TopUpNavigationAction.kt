/*
 * A callback that navigates to the top-up route and holds no state besides the nav controller.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavHostController

class TopUpNavigationAction(
    private val navController: NavHostController,
    ) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItem.TopUp.route)
    }

}
