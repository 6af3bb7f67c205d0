/*
 * Keeps a single wrapped instance of the pending check-ins header as lambda_1, created through
 * composableLambdaInstance the first time the object is used.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

/**
 * The suppressions cover the underscore name lambda_1 and the generic cast that erasure cannot
 * check.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$PendingCheckInsOverlayKt` {
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1682503183,
        false,
        ChooseCheckInItemHeader
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
