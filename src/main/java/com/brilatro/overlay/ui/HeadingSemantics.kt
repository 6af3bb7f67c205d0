/*
 * Marks a semantics node as a heading, so accessibility services treat that text as a heading.
 */
package com.brilatro.overlay.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object HeadingSemantics: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = semantics.heading()
}
