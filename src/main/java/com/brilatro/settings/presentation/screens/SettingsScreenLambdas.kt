/*
 * The button labels of the settings confirmation overlays, as RowScope content that
 * ComposableSingletonsSettingsScreenKt exposes under its numbered names.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

internal val settingsScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.pause_notifications))
}

internal val settingsScreenLambda2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.turn_off_notifications))
}

internal val settingsScreenLambda3: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.ok))
}

internal val settingsScreenLambda4: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.not_now))
}
