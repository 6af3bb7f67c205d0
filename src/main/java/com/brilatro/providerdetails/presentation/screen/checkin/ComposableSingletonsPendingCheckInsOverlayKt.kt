/*
 * Keeps a single wrapped instance of the pending check-ins header as lambda_1, created through
 * composableLambdaInstance the first time the object is used.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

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

/*
 * Emits the list header that asks the user to choose an item to check in, as a LazyItemScope item.
 * It draws the choose_item_check_in string with spacing16 padding, the theme's neutral900 colour
 * and its bodyDefaultBold style. `ComposableSingletons$PendingCheckInsOverlayKt` holds it as
 * lambda_1 under key -1682503183, which is also the trace key.
 */
// Header item asking the user to choose the item to check in.
internal object ChooseCheckInItemHeader : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The LazyItemScope receiver is accepted but not read, so the header does not size itself
     * relative to the list item.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Redraws unless (changed and 81) == 16 while the composer is skipping. For example,
        // changed = 17 gives 17, so the header is drawn again.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1682503183,
                    changed,
                    -1,
                    "com.brilatro.providerdetails.presentation.screen.checkin.ComposableSingletons${"$"}PendingCheckInsOverlayKt.lambda-1.<anonymous> (PendingCheckInsOverlay.kt:56)"
                )
            }
            // The string, padding, style and colour are all read again on each run that is not
            // skipped, so theme or locale changes show up.
            val stringResource = stringResource(R.string.choose_item_check_in, composer, 6)
            // Padding is spacing16 on every side, because only one value is passed.
            val paddedModifier = Modifier.padding(spacing16)
            // OR with 0 leaves `MaterialTheme.$stable` unchanged, so the helper receives exactly
            // that flag.
            val bodyDefaultBold: TextStyle = getOnePassTypography(
                MaterialTheme,
                composer,
                MaterialTheme.`$stable` or 0
            ).bodyDefaultBold
            // Unlike the button labels, this Text passes a modifier, colour and style, while the
            // other arguments stay as placeholders.
            Text(
                stringResource,
                paddedModifier,
                getOnePassColorsPalette(MaterialTheme, composer, MaterialTheme.`$stable` or 0).neutral900,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyDefaultBold,
                composer, 0, 0,
                65528
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
