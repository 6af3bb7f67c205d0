/*
 * Keeps one shared composable lambda that draws Announcement with fixed sample values, held in a
 * singleton field so the same instance is reused.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$AnnouncementKt` {
    // Composable lambda held under a fixed group key
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1478215129, false, @Composable {
            // Passing an empty lambda as the last argument means any callback invocation from this
            // Announcement does nothing.
            Announcement("alex", "Silver", 10, {})
        }) as @Composable () -> Unit
}
