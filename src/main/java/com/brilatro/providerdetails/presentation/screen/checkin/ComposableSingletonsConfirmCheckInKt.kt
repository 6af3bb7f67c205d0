/*
 * Keeps both confirm check-in labels as shared lambdas. lambda_1 holds ConfirmCheckInButtonText and
 * lambda_2 holds MyBookingsButtonText.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsConfirmCheckInKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = ConfirmCheckInButtonText

    internal val lambda_2: @Composable RowScope.() -> Unit = MyBookingsButtonText
}
