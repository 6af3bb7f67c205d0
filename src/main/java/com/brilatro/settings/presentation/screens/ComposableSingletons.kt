/*
 * Holds composable row contents as object fields, so each lambda exists once and the same instance
 * is reused on every read.
 */
package com.brilatro.settings.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

object ComposableSingletonsSettingsScreenKt {

    /**
     * The first four only expose lambdas defined outside this object under numbered names.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = settingsScreenLambda1
    internal val lambda_2: @Composable RowScope.() -> Unit = settingsScreenLambda2
    internal val lambda_3: @Composable RowScope.() -> Unit = settingsScreenLambda3
    internal val lambda_4: @Composable RowScope.() -> Unit = settingsScreenLambda4

    /**
     * Each of the last two renders one localized string resource as text, for slots that take
     * RowScope content.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.rate_it_now))
    }
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.later))
    }
}
