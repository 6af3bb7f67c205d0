/*
 * Keeps one wrapped instance of CheckinPreviewContent, built through composableLambdaInstance when
 * the object is first used, so every caller shares the same lambda_1.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

/**
 * The cast to Function2 is unchecked because generic types are erased at run time.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$CheckinKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1597357010,
        false,
        CheckinPreviewContent
    ) as Function2<Composer, Int, Unit>
}
