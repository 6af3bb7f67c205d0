/*
 * Holds two prebuilt composable lambdas as singleton fields, so callers reuse one instance each
 * time instead of building a new lambda. The first draws a gray close icon inside an
 * AnimatedVisibilityScope. The second renders Guidelines with an empty list and fixed padding.
 * Each wraps its body in trace start and end calls, which run only while tracing is active and use
 * the same key that was given to composableLambdaInstance.
 */
package com.brilatro.providerdetails.presentation.screen.guidelines

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32

// Shared composable lambdas used by guidelines.kt: the close icon and the preview content.
object `ComposableSingletons$GuidelinesKt` {

    /**
     * Unlike lambda_2, this body has no skip check, so every invocation rebuilds the Image; the
     * scope parameter is accepted but never read.
     */
    @JvmField
    val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -60946979,
        false,
        { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) traceEventStart(
                -60946979,
                changed,
                -1,
                "com.brilatro.providerdetails.presentation.screen.guidelines.ComposableSingletons\$GuidelinesKt.lambda-1.<anonymous> (guidelines.kt:91)"
            )
            // Padding is set on the top, end and bottom edges only, so the start edge stays flush.
            Image(
                painter = painterResource(R.drawable.ic_close_gray),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = spacing12,
                    end = spacing12,
                    bottom = spacing12
                )
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -431744045,
        false,
        content@{ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 0x2 && composer.skipping) {
                // For example, changed = 0x2 gives 0x2 and 0xb = 0x2, so when composer.skipping is
                // true the previous output is kept; changed = 0x3 gives 0x3, which fails the test,
                // and the body runs.
                composer.skipToGroupEnd()
                return@content
            }
            if (isTraceInProgress()) traceEventStart(
                -431744045,
                changed,
                -1,
                "com.brilatro.providerdetails.presentation.screen.guidelines.ComposableSingletons\$GuidelinesKt.lambda-2.<anonymous> (guidelines.kt:118)"
            )
            Guidelines(
                guidelines = listOf(),
                modifier = Modifier.padding(
                    start = spacing32,
                    end = spacing16,
                    top = spacing32
                )
            )
            // This must pair with the start call above; the early return comes before that start,
            // so a skipped pass emits neither event.
            if (isTraceInProgress()) traceEventEnd()
        }
    ) as Function2<Composer, Int, Unit>
}
