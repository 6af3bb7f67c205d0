/*
 * Callback that opens the service-option slots destination, optionally narrowed to one option.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavHostController

/** NavHost content lambda used by [ProviderNavHost]. */
internal class NavigateToServiceOptionSlotsAction(
    private val navController: NavHostController,
) : (Int?) -> Unit {
    override fun invoke(optionId: Int?) {
        // A null id adds no query, giving the bare route; id 5 appends "?optionId=5" to it.
        val query = optionId?.let { "?optionId=$it" }.orEmpty()
        navController.navigate("${NavigationItem.ServiceOptionSlots.route}$query")
    }
}
