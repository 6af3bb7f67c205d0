/*
 * Draws the confirm check-in label as a Text inside a RowScope, such as a button's content, using
 * the confirm_check_in string resource. `ComposableSingletons$ConfirmCheckInKt` wraps it as
 * lambda_1 with key 1075167650, the number its trace start reports. The rowScope parameter is not
 * read, and the remaining Text arguments are left as placeholders.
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

// Label of the confirm check-in button.
internal object ConfirmCheckInButtonText : Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Work is skipped only when changed masked with 81 equals 16 and the composer is skipping.
        // For example, changed = 16 gives 16, so the group end is reached without drawing; changed
        // = 17 gives 17, so the text is drawn.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1075167650,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}ConfirmCheckInKt.lambda-1.<anonymous> (ConfirmCheckIn.kt:188)"
                )
            }
            // The string is resolved on every run that is not skipped, so the label follows the
            // current locale.
            Text(
                stringResource(R.string.confirm_check_in, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping the whole group keeps the earlier Text in place instead of emitting it
            // again.
            composer.skipToGroupEnd()
        }
    }
}
