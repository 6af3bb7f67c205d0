/*
 * A Function0 that does nothing, passed as onRestaurantDocumentClick in the InLageView preview.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Preview action that does nothing.
internal object InLargeViewPreviewSecondAction : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
