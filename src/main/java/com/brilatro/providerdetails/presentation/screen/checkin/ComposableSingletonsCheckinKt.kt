/*
 * Keeps one wrapped instance of CheckinPreviewContent, built through composableLambdaInstance when
 * the object is first used, so every caller shares the same lambda_1.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brilatro.providerdetails.domain.entity.CheckInInfo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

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

/*
 * Renders a preview of the check-in screen by calling CheckIn with a CheckInInfo whose table,
 * restaurant-document and pickup-document flags are all true, with no dialog state and no
 * callbacks. `ComposableSingletons$CheckinKt` holds this object as lambda_1, under the same key
 * -1597357010 that invoke passes to tracing.
 */
// Preview content: check-in screen with every option available.
internal object CheckinPreviewContent : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 11 equals 2 and the composer is
        // skipping. For example, changed = 2 gives 2, so a skipping composer jumps ahead; changed
        // = 3 gives 3, so CheckIn runs again.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1597357010,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}CheckinKt.lambda-1.<anonymous> (Checkin.kt:167)"
                )
            }
            CheckIn(
                dialogState = null,
                checkInInfo = CheckInInfo(
                    isTableAvailable = true,
                    isRestaurantDocumentAvailable = true,
                    isPickupDocumentAvailable = true
                ),
                onProceedClick = null,
                onBioMetricResponse = null,
                onCheckStatusClick = null,
                composer,
                64,
                29
            )
            // The end event is guarded the same way as the start event, so events are only emitted
            // while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
