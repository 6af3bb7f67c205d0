/*
 * Wraps NavHost with a fixed set of 600 ms transitions so every graph built through it animates
 * the same way. Going forward slides the new screen up while the old one fades out. Going back
 * fades the previous screen in while the popped one slides down.
 */
package com.brilatro.core.presentation.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun NavHostAnimated(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    // All other arguments, including the builder lambda that declares destinations, pass through
    // unchanged. Only the four transition lambdas are fixed here.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = contentAlignment,
        route = route,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                tween(600)
            )
        },
        exitTransition = {
            fadeOut(tween(600))
        },
        popEnterTransition = {
            fadeIn(tween(600))
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                tween(600)
            )
        },
        builder = builder
    )
}
