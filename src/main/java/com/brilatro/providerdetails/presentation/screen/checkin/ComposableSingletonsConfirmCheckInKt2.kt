/*
 * Emits the "my bookings" label as a Text in a RowScope, reading R.string.my_bookings each time it
 * is not skipped. It is registered as lambda_2 of `ComposableSingletons$ConfirmCheckInKt` with key
 * -1001173024, which is also the trace key.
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

// Label of the "my bookings" button.
internal object MyBookingsButtonText : Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The same guard as the confirm label: it skips only when (changed and 81) == 16 and
        // composer.skipping is true. For example, changed = 80 gives 80 and 81 = 80, so the Text
        // is redrawn.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1001173024,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}ConfirmCheckInKt.lambda-2.<anonymous> (ConfirmCheckIn.kt:201)"
                )
            }
            // Only the text argument is supplied; rowScope is unused, so the parent row alone
            // decides the placement.
            Text(
                stringResource(R.string.my_bookings, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing needs redrawing, control jumps past the Text group and keeps what was
            // emitted before.
            composer.skipToGroupEnd()
        }
    }
}
