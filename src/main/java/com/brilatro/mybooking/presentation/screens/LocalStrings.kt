/*
 * The bookings screen's labels, reached through the LocalStrings composition local as
 * LocalStrings.current.my_booking_screen.<label>. Each label is read from the string resources
 * when it is composed, so it follows the current locale.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.stringResource
import com.brilatro.R

@Suppress("PropertyName")
class MyBookingScreenStrings {
    val service_items_label: String
        @Composable get() = stringResource(R.string.my_booking_service_items_label)

    val class_bookings_label: String
        @Composable get() = stringResource(R.string.my_booking_class_bookings_label)
}

@Suppress("PropertyName")
class Strings(val my_booking_screen: MyBookingScreenStrings = MyBookingScreenStrings())

val LocalStrings = staticCompositionLocalOf { Strings() }
