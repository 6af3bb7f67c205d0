/*
 * Defines the single home navigation destination and its route string "HOME".
 */
package com.brilatro.home.presentation.navigation

sealed class HomeNavigationItem(val route: String) {
    data object HOME : HomeNavigationItem(route = "HOME")
}
