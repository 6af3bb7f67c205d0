/*
 * A Function0 that does nothing, passed as onPickUpFormDocumentClick in the InLageView preview.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Preview action that does nothing.
internal object InLargeViewPreviewThirdAction : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
