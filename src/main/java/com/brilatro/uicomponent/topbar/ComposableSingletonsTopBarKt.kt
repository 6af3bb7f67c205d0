/*
 * Keeps one shared composable lambda that draws a sample TopBar with a hotel title, a date line
 * and a share icon, leaving every other argument null. The object creates it once, so every caller
 * reuses the same instance.
 */
package com.brilatro.uicomponent.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -487422360,
        false
    ) { composer: Composer, `$changed`: Int ->
        if ((`$changed` and 0xb) == 2 && composer.skipping) {
            // When the change flags show nothing new and the composer allows skipping, the whole
            // group is skipped and the top bar is not drawn again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace event is opened only while tracing is active, and it uses the same key
                // as the lambda instance so trace output matches this group.
                traceEventStart(
                    -487422360,
                    `$changed`,
                    -1,
                    "com.brilatro.uicomponent.topbar.ComposableSingletons\$TopBarKt.lambda-1.<anonymous> (TopBar.kt:133)"
                )
            }
            // Only the title, date and painter are supplied, with nulls in the other slots; the
            // trailing integers are passed through with the composer unchanged.
            TopBarKt.TopBar(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "Crowne Plaza Hotel",
                "26 March 2024",
                null,
                null,
                null,
                painterResource(
                    R.drawable.share,
                    composer,
                    0
                ),
                null,
                null,
                null,
                composer,
                805306368,
                32774,
                244223
            )
            if (isTraceInProgress()) {
                // Ends the event started above when tracing is on.
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
