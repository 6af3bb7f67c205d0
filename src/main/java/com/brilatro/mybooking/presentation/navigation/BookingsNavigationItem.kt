/*
 * The destinations of the bookings graph; each route is the entry's name.
 */
package com.brilatro.mybooking.presentation.navigation

enum class BookingsNavigationItem {
    HOME,
    HISTORY;

    val route: String
        get() = name
}
