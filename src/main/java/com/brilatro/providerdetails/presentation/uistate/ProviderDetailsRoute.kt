/*
 * Navigation targets for the provider details flow, all typed as NavigationRoute. Most are
 * argument-free singletons, while a few carry calendar filters or map coordinates.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.core.presentation.uiStates.NavigationRoute

sealed class ProviderDetailsRoute: NavigationRoute{
    /**
     * Both ids default to null, so a bare CalendarSlots() is valid, and equal ids give equal
     * routes.
     */
    data class CalendarSlots(val categoryId: Int? = null, val durationId: Int?=null): ProviderDetailsRoute()
    /**
     * Coordinates are required, so a location must be known before this route is built.
     */
    data class MapLocation(val lat: Double, val lng: Double): ProviderDetailsRoute()
    /**
     * Each data object is a singleton, so it can be matched directly in a when.
     */
    data object GoToBookings: ProviderDetailsRoute(){
        override fun toString(): String {
            return "GoToBookings"
        }
    }
    data object GoBack: ProviderDetailsRoute(){
        override fun toString(): String {
            return "GoBack"
        }
    }
    data object Share: ProviderDetailsRoute(){
        override fun toString(): String {
            return "Share"
        }
    }
    data object LogInOrRegister: ProviderDetailsRoute(){
        override fun toString(): String {
            return "LogInOrRegister"
        }
    }
    data object TopUps: ProviderDetailsRoute(){
        override fun toString(): String {
            return "TopUps"
        }
    }
    data object AllServices: ProviderDetailsRoute(){
        override fun toString(): String {
            return "AllServices"
        }
    }
    data object GalleryPlayer: ProviderDetailsRoute(){
        override fun toString(): String {
            return "GalleryPlayer"
        }
    }
    data object CheckIn: ProviderDetailsRoute(){
        override fun toString(): String {
            return "CheckIn"
        }
    }
    data object CheckLocationPermission : ProviderDetailsRoute() {
        override fun toString(): String = "CheckLocationPermission"
    }

}
