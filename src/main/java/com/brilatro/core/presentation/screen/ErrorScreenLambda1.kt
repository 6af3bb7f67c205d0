/*
 * Row-scoped composable content that shows the localized retry string in the theme's small regular
 * body style, fitting any slot that takes RowScope content.
 */
package com.brilatro.core.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

val ErrorScreenLambda1: @Composable
(RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.retry),
        style = MaterialTheme.onePassTypography.bodySmallRegular
    )
}
