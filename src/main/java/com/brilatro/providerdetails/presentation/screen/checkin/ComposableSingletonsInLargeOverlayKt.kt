/*
 * Holds the two wrapped bodies for the large overlay. lambda_1 is the "got it" label used in a
 * RowScope, and lambda_2 is the full InLageView preview with no receiver. Each uses the key its
 * own trace start reports.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$InLargeOverlayKt` {
    /**
     * This is Function3 because the label runs with a RowScope receiver.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1547723777,
        false,
        GotItButtonText
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is Function2 because the preview takes only the composer and the changed value.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1737125880,
        false,
        InLargeViewPreviewContent
    ) as Function2<Composer, Int, Unit>
}
