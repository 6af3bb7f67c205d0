/*
 * Holds one reusable label block, built once and shared so that callers reuse the same lambda
 * instance for a help action.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsSwitchDeviceErrorScreenKt {
    /**
     * The RowScope receiver limits it to Row-scoped content slots.
     */
    internal val lambda1: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.login_need_help),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
        }
}
