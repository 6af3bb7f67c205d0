/*
 * Draws the confirm check-in label as a Text inside a RowScope, such as a button's content, using
 * the confirm_check_in string resource. `ComposableSingletonsConfirmCheckInKt` keeps it as
 * confirmCheckInButtonText.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

// Label of the confirm check-in button. The string is resolved on each composition, so the label
// follows the current locale.
internal val ConfirmCheckInButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.confirm_check_in))
}
