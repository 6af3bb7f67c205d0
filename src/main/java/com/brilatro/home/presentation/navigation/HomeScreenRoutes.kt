/*
 * Enumerates home screen routes, with HOME as the sole constant.
 */
package com.brilatro.home.presentation.navigation

enum class HomeScreenRoutes {
    HOME
}
