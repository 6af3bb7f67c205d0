/*
 * Provides one reusable composable lambda, run inside a RowScope, that shows the localized send
 * label in the app's small regular body style. It returns early when the changed flags report no
 * change and the composer allows skipping. Otherwise it brackets its work in trace events while
 * tracing is on.
 */
package com.brilatro.providerdetails.presentation.screen.incorrectInformation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambda used by IncorrectInformationOverlay.kt: the send button label.
object `ComposableSingletons$IncorrectInformationOverlayKt` {

    @JvmField
    val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1648908520,
        false,
        content@{ scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // The 0x51 mask reads more bits than the 0xb mask used by lambdas without a scope,
                // because the RowScope argument takes its own slot in changed; only the exact
                // result 0x10 lets the body be skipped.
                composer.skipToGroupEnd()
                return@content
            }
            if (isTraceInProgress()) traceEventStart(
                1648908520,
                changed,
                -1,
                "com.brilatro.providerdetails.presentation.screen.incorrectInformation.ComposableSingletons\$IncorrectInformationOverlayKt.lambda-1.<anonymous> (IncorrectInformationOverlay.kt:234)"
            )
            Text(
                text = stringResource(R.string.send),
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    ) as Function3<RowScope, Composer, Int, Unit>
}
