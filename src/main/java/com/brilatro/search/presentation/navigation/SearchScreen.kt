/*
 * The names of these entries become the route strings of SearchNavigationItem's destinations.
 */
package com.brilatro.search.presentation.navigation

enum class SearchScreen {
    SEARCH, ALL_SERVICES, SERVICE_OPTION_SLOTS, TOP_UP
}
