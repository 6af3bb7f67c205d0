/*
 * Previews the large check-in view by calling InLageView with fixed names, an image URL, the
 * QRCode code type and a successful generated-code state. The three click callbacks are the no-op
 * objects InLargeViewPreviewFirstAction, SecondAction and ThirdAction, so tapping in the preview
 * changes nothing. `ComposableSingletons$InLargeOverlayKt` exposes this body as lambda_2 with key
 * 1737125880, the same number given to tracing.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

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
