/*
 * Holds the content of the send button in the delete account confirmation overlay: a Text that
 * shows the send string in the bodySmallRegular style.
 */
package com.brilatro.settings.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * As an object, it creates its lambda once and shares it with every use.
 */
internal object ComposableSingletonsDeleteAccountConfirmOverlayKt {
    // Content of the send button in the delete account confirmation overlay
    internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.send),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }
}
