package com.brilatro.home.presentation.screens.forceUpdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Text label for the "Maybe Later" button of the [ForceUpdateScreen].
 * Used as the content lambda of a [TextButton].
 */
val maybeLaterButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.maybe_later),
        color = MaterialTheme.onePassColorsPalette.neutral700,
        style =  MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
