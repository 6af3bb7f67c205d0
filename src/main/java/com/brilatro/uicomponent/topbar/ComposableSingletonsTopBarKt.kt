/*
 * Keeps one shared composable lambda that draws a sample TopBar with a hotel title, a date line
 * and a share icon, leaving every other argument at its default. The object creates it once, so every caller
 * reuses the same instance.
 */
package com.brilatro.uicomponent.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.R

/**
 * Holds the singleton instances of the composable lambdas of the top bar.
 */
internal object ComposableSingletonsTopBarKt {
    /**
     * A composable lambda showing a sample [TopBar] composable.
     *
     * This lambda captures a composable function that displays a top bar with a title,
     * a subtitle, and a share icon.
     *
     * @see TopBar For more details on the TopBar composable.
     */
    var lambda1: @Composable () -> Unit = {
        // Only the title, date and painter are supplied; every other slot keeps TopBar's default.
        TopBar(
            centerTitle = "Crowne Plaza Hotel",
            centerDesc = "26 March 2024",
            rightIcon = painterResource(R.drawable.share),
        )
    }
}
