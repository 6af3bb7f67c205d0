/*
 * Holds ready-made composable lambdas for the birthday registration step as fields of a singleton
 * object, so each is created once and shared by every caller. One renders the "next" label in the
 * shared typography, and the others render screens with empty callbacks.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambdas for the birthday registration screen
object ComposableSingletonsRegistrationBirthdayScreen {

    // Content of the "next" button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_next),
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * Renders RegistrationBirthdayScreen with two no-op callbacks, so nothing done on it has any
     * effect.
     */
    internal val lambda2: @Composable () -> Unit = {
        RegistrationBirthdayScreen({}, {})
    }

    /**
     * Renders BirthdayDatePicker by itself, with both callbacks empty.
     */
    internal val lambda3: @Composable () -> Unit = {
        BirthdayDatePicker({}, {})
    }
}
