package com.brilatro.home.presentation.screens.forceUpdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Text label for the primary "Update Now" button.
 * Used as the content lambda of the [OnePassButton] component.
 */
val updateNowButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.btn_UpdateNow),
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
