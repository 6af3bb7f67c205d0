/*
 * Holds one composable lambda that shows HowItWorkScreen with the dismiss callback passed in.
 */
package com.brilatro.checkin.presentation.screen

import androidx.compose.runtime.Composable
import com.brilatro.checkin.presentation.components.HowItWorkScreen

internal object ComposableSingletons {
    val lambda1: @Composable (onDismiss: () -> Unit) -> Unit =
        { onDismiss ->
            HowItWorkScreen(onDismiss)
        }
}
