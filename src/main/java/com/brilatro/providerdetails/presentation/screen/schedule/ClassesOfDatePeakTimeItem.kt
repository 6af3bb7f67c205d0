/*
 * Renders a peak-time card whose click only forwards to the supplied onPeakTimeClicked callback.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.Composable
import com.brilatro.providerdetails.presentation.components.classes.PeekTimeCard

@Composable
internal fun ClassesOfDatePeakMorningItem(onPeakTimeClicked: () -> Unit) {
    PeekTimeCard { onPeakTimeClicked() }
}
