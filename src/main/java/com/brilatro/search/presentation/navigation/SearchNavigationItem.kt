/*
 * Maps each search destination to a route string made from the matching SearchScreen constant's
 * name, so routes and enum entries correspond one to one.
 */
package com.brilatro.search.presentation.navigation

sealed class SearchNavigationItem(val route: String) {
    data object AllServices : SearchNavigationItem(SearchScreen.ALL_SERVICES.name)

    data object Search : SearchNavigationItem(SearchScreen.SEARCH.name)

    data object ServiceOptionSlots : SearchNavigationItem(SearchScreen.SERVICE_OPTION_SLOTS.name)

    data object TopUp : SearchNavigationItem(SearchScreen.TOP_UP.name)
}
