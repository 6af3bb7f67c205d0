/*
 * Holds one stored composable lambda that shows a preview row with the scanner icon, the smart
 * entry title and an "available" subtitle.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

/**
 * As an object, it creates the lambda once, and every caller reuses that same instance.
 */
object ComposableSingletonsNewProviderPreviewDataKt {
    // Smart entry preview item for the new provider screen
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        PreviewItem(
            icon = R.drawable.new_scanner,
            title = stringResource(R.string.smartEntry),
            description = stringResource(R.string.available)
        )
    }
}
