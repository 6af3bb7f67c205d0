/*
 * Keeps both confirm check-in labels as shared wrapped instances. lambda_1 holds
 * ConfirmCheckInButtonText and lambda_2 holds MyBookingsButtonText, each keyed with the number its
 * own trace start uses.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$ConfirmCheckInKt` {
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1075167650,
        false,
        ConfirmCheckInButtonText
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The key here must stay distinct from lambda_1's key, since each wrapper is identified by its
     * own number.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1001173024,
        false,
        MyBookingsButtonText
    ) as Function3<RowScope, Composer, Int, Unit>
}
