/*
 * Holds three fixed composable lambdas that each render Option with the same sample
 * ServiceProductOption and an empty trailing callback, so they differ only in quantity and toggle
 * state.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices.components

import androidx.compose.runtime.Composable
import com.brilatro.providerdetails.domain.entity.ServiceProductOption

// Preview content for Option: with a quantity, with the default quantity, and toggled on.
internal object ComposableSingletonsOptionKt {
    /**
     * Passes quantity 1 with the toggle off.
     */
    val lambda_1: @Composable () -> Unit = {
        Option(
            duration = ServiceProductOption(1, "60 min Message", 50.0),
            bookedServiceId = 1,
            isSelected = false
        ) { }
    }
    /**
     * Leaving out quantity makes Option use its own default value.
     */
    val lambda_2: @Composable () -> Unit = {
        Option(
            duration = ServiceProductOption(1, "60 min Message", 50.0),
            isSelected = false
        ) { }
    }
    /**
     * Passes a null quantity explicitly, with the toggle on.
     */
    val lambda_3: @Composable () -> Unit = {
        Option(
            duration = ServiceProductOption(1, "60 min Message", 50.0),
            bookedServiceId = null,
            isSelected = true
        ) { }
    }
}
