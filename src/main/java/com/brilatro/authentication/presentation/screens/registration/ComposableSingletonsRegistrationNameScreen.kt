/*
 * Holds ready-made composable lambdas for the name registration step as fields of a singleton
 * object, created once and shared. One gives the "next" label, and the other renders the screen.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambdas for the name registration screen
object ComposableSingletonsRegistrationNameScreen {

    // Content of the "next" button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_next),
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * Renders RegistrationNameScreen with both callbacks empty, so its actions have no effect.
     */
    internal val lambda2: @Composable () -> Unit = {
        RegistrationNameScreen({}, {})
    }
}
