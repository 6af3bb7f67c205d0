/*
 * Closed set of provider navigation destinations, each a singleton object holding its own route
 * string.
 */
package com.brilatro.providerdetails.presentation.navigation

/**
 * Each route string is spelled exactly like the matching ProviderScreen constant name.
 */
sealed class NavigationItem(val route: String) {
    data object Details : NavigationItem("DETAILS")
    data object GalleryPlayer : NavigationItem("GALLERY_PLAYER")
    data object AllServices : NavigationItem("ALL_SERVICES")
    data object ServiceOptionSlots : NavigationItem("SERVICE_OPTION_SLOTS")
    data object TopUp : NavigationItem("TOP_UP")
    data object SuccessBooking : NavigationItem("SUCCESS_BOOKING")
}
