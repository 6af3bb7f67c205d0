/*
 * Keeps both confirm check-in labels as shared lambdas. confirmCheckInButtonText holds
 * ConfirmCheckInButtonText and myBookingsButtonText holds MyBookingsButtonText.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

internal object ComposableSingletonsConfirmCheckInKt {
    internal val confirmCheckInButtonText: @Composable RowScope.() -> Unit = ConfirmCheckInButtonText

    internal val myBookingsButtonText: @Composable RowScope.() -> Unit = MyBookingsButtonText
}

/*
 * Draws the confirm check-in label as a Text inside a RowScope, such as a button's content, using
 * the confirm_check_in string resource. `ComposableSingletonsConfirmCheckInKt` keeps it as
 * confirmCheckInButtonText.
 */
// Label of the confirm check-in button. The string is resolved on each composition, so the label
// follows the current locale.
internal val ConfirmCheckInButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.confirm_check_in))
}

/*
 * Emits the "my bookings" label as a Text in a RowScope, reading R.string.my_bookings on each
 * composition. `ComposableSingletonsConfirmCheckInKt` keeps it as myBookingsButtonText.
 */
// Label of the "my bookings" button; only the text is supplied, so the parent row alone decides
// the placement.
internal val MyBookingsButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.my_bookings))
}
