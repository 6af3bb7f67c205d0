/*
 * Back callback that pops one entry off the NavHost back stack, ignoring whether anything was
 * popped.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavHostController

/** NavHost content lambda used by [ProviderNavHost]. */
internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
