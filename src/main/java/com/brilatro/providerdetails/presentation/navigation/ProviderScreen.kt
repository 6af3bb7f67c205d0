/*
 * Lists the provider screens, with names that mirror the NavigationItem route strings.
 */
package com.brilatro.providerdetails.presentation.navigation

enum class ProviderScreen {
    DETAILS,
    GALLERY_PLAYER,
    ALL_SERVICES,
    SERVICE_OPTION_SLOTS,
    TOP_UP,
    SUCCESS_BOOKING
}
