/*
 * Shows the "got it" label as a Text in a RowScope, using the got_it string resource.
 * `ComposableSingletons$InLargeOverlayKt` stores it as lambda_1 under key -1547723777, the same
 * number sent to traceEventStart. Apart from the string, every Text argument is left as a
 * placeholder, and rowScope is not used.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// Label of the "got it" button.
internal object GotItButtonText : Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Redraws unless (changed and 81) == 16 while the composer is skipping. For example,
        // changed = 16 with skipping true ends in skipToGroupEnd, and changed = 0 gives 0, so the
        // text is drawn.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1547723777,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}InLargeOverlayKt.lambda-1.<anonymous> (InLargeOverlay.kt:125)"
                )
            }
            // The resource lookup happens inside the composable call, so it needs the composer
            // passed along.
            Text(
                stringResource(R.string.got_it, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
