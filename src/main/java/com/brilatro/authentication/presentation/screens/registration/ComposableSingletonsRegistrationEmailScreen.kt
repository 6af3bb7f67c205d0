/*
 * Holds ready-made composable lambdas for the e-mail registration step as fields of a singleton
 * object, each created once and reused. One supplies the "next" label, and the other renders the
 * whole screen in a fixed starting state.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambdas for the e-mail registration screen
object ComposableSingletonsRegistrationEmailScreen {

    // Content of the "next" button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_next),
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * Starts the screen from DataRetrieveUiState.InitialUiState and passes all four callbacks as
     * no-ops, so no input reaches any handler.
     */
    internal val lambda2: @Composable () -> Unit = {
        RegistrationEmailScreen(DataRetrieveUiState.InitialUiState, {}, {}, {}, {})
    }
}
