/*
 * Configures a navigation argument as an integer that reads as 0 when the route supplies no value.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ProviderIntNavArgument : (NavArgumentBuilder) -> Unit {


    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = 0
        navArgument.type = NavType.IntType

    }
}
