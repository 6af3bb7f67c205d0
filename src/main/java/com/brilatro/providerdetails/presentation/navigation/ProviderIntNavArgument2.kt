/*
 * Declares an integer navigation argument whose default is 0, so readers can treat 0 as "not
 * passed".
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ProviderIntNavArgument2 : (NavArgumentBuilder) -> Unit {


    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = 0
        navArgument.type = NavType.IntType
    }
}
