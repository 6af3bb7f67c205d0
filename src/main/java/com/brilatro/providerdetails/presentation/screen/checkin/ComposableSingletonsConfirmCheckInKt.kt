/*
 * Keeps both confirm check-in labels as shared lambdas. confirmCheckInButtonText holds
 * ConfirmCheckInButtonText and myBookingsButtonText holds MyBookingsButtonText.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsConfirmCheckInKt {
    internal val confirmCheckInButtonText: @Composable RowScope.() -> Unit = ConfirmCheckInButtonText

    internal val myBookingsButtonText: @Composable RowScope.() -> Unit = MyBookingsButtonText
}
