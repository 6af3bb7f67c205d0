/*
 * Defines the registration steps as a closed set of objects, each carrying the route string that
 * navigation matches on.
 */
package com.brilatro.authentication.presentation.navigation.registration

sealed class RegistrationNavigationItem(val route: String) {
    data object UserName : RegistrationNavigationItem("USER_NAME")
    data object Email : RegistrationNavigationItem("EMAIL")
    data object Birthday : RegistrationNavigationItem("BIRTHDAY")
    data object GenderData : RegistrationNavigationItem("GENDER")
}
