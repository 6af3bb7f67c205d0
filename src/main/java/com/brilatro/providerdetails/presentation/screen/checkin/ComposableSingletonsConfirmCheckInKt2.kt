/*
 * Emits the "my bookings" label as a Text in a RowScope, reading R.string.my_bookings on each
 * composition. `ComposableSingletonsConfirmCheckInKt` keeps it as myBookingsButtonText.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

// Label of the "my bookings" button; only the text is supplied, so the parent row alone decides
// the placement.
internal val MyBookingsButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.my_bookings))
}
