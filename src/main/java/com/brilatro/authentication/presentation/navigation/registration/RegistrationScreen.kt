/*
 * Lists the four registration steps as constants whose names equal the route strings of the
 * navigation items.
 */
package com.brilatro.authentication.presentation.navigation.registration

enum class RegistrationScreen{
    USER_NAME,
    EMAIL,
    BIRTHDAY,
    GENDER,
}
