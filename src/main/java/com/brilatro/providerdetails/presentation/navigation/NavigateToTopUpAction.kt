/*
 * Callback that pushes the top-up destination onto the NavHost back stack, using the route held by
 * NavigationItem.TopUp.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavHostController

/** NavHost content lambda used by [ProviderNavHost]. */
internal class NavigateToTopUpAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItem.TopUp.route)
    }
}
