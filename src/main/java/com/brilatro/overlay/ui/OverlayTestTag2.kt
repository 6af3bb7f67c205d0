/*
 * Sets the fixed test tag "overlay" on a semantics node so UI tests can locate it.
 */
package com.brilatro.overlay.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private object OverlayTestTag2: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "overlay"
    }
}
