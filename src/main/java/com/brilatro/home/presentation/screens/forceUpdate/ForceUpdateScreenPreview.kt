package com.brilatro.home.presentation.screens.forceUpdate

import androidx.compose.runtime.Composable

/**
 * Renders the [ForceUpdateScreen] with all of its default arguments.
 */
val forceUpdateScreenPreview: @Composable () -> Unit = {
    ForceUpdateScreen()
}
