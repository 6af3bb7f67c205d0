/*
 * Supplies one reusable composable lambda that draws ReportIncorrectInformation with a dismiss
 * callback that does nothing, so it can be shown without any host to handle dismissal. When
 * nothing has changed and the composer is skipping, it returns early; otherwise it traces and
 * composes the overlay.
 */
package com.brilatro.providerdetails.presentation.screen.incorrectInformation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda used by ReportIncorrectInformation.kt: the preview content.
object `ComposableSingletons$ReportIncorrectInformationKt` {

    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -673233089,
        false,
        content@{ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@content
            }
            if (isTraceInProgress()) traceEventStart(
                -673233089,
                changed,
                -1,
                "com.brilatro.providerdetails.presentation.screen.incorrectInformation.ComposableSingletons\$ReportIncorrectInformationKt.lambda-1.<anonymous> (ReportIncorrectInformation.kt:66)"
            )
            // Because onDismissRequest is an empty lambda, any dismiss action here has no effect.
            ReportIncorrectInformation(
                onDismissRequest = {},
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    ) as Function2<Composer, Int, Unit>
}
