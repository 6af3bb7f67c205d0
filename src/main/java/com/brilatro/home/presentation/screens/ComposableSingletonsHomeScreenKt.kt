/*
 * Holds one shared composable lambda that draws the scanner_floating drawable, with "Check-In" as
 * its content description for accessibility services.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilatro.R

object ComposableSingletonsHomeScreenKt {
    internal val lambda1: @Composable () -> Unit = @Composable {
        Image(
            painterResource(id = R.drawable.scanner_floating),
            contentDescription = "Check-In",
        )
    }
}
