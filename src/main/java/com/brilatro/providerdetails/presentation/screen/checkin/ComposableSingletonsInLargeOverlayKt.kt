/*
 * Holds the two wrapped bodies for the large overlay. lambda_1 is the "got it" label used in a
 * RowScope, and lambda_2 is the full InLageView preview with no receiver. Each uses the key its
 * own trace start reports.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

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

/*
 * Shows the "got it" label as a Text in a RowScope, using the got_it string resource.
 * `ComposableSingletons$InLargeOverlayKt` stores it as lambda_1 under key -1547723777, the same
 * number sent to traceEventStart. Apart from the string, every Text argument is left as a
 * placeholder, and rowScope is not used.
 */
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

/*
 * Previews the large check-in view by calling InLageView with fixed names, an image URL, the
 * QRCode code type and a successful generated-code state. The three click callbacks are the no-op
 * objects InLargeViewPreviewFirstAction, SecondAction and ThirdAction, so tapping in the preview
 * changes nothing. `ComposableSingletons$InLargeOverlayKt` exposes this body as lambda_2 with key
 * 1737125880, the same number given to tracing.
 */
// Preview content: large view showing a generated QR code.
internal object InLargeViewPreviewContent : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when (changed and 11) == 2 and the composer is skipping. For
        // example, changed = 2 skips, while changed = 6 gives 2 as well and also skips; changed =
        // 1 gives 1, so the body runs.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1737125880,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}InLargeOverlayKt.lambda-2.<anonymous> (InLargeOverlay.kt:318)"
                )
            }
            // The code type is QRCode both as a direct argument and inside the
            // CheckInGeneratedCode with bookingId 51, so the preview state agrees with itself. The
            // state is wrapped in DataRetrieveUiState.SuccessUiState, so the preview shows the
            // loaded case.
            InLageView(
                imageUrl = "https:\\/\\/images.example\\/img\\/original\\/f406dc0b62088.svg",
                displayName = "Sample Hotel",
                storeName = "Sample Hotel Central ggygyigiyuggugugu",
                codeType = GeneratedCodeType.QRCode,
                checkInGeneratedCodeState = DataRetrieveUiState.SuccessUiState(
                    CheckInGeneratedCode(
                        bookingId = 51,
                        code = "qr_38211f4b-cfca-49c5-b289-4323e2784940",
                        expiryTimeStamp = "2024-07-14 22:10:50",
                        codeType = GeneratedCodeType.QRCode
                    )
                ),
                onGettitClick = InLargeViewPreviewFirstAction,
                onRestaurantDocumentClick = InLargeViewPreviewSecondAction,
                onPickUpFormDocumentClick = InLargeViewPreviewThirdAction,
                composer,
                14355894
            )
            // Closes the trace section opened above, under the same isTraceInProgress guard.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
