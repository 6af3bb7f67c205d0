/*
 * Supplies a single prebuilt composable lambda that draws the smart entry preview row with the
 * scanner icon and the availability subtitle.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

/**
 * Object initialisation creates the lambda once, so repeated uses share one instance and never
 * rebuild it.
 */
object ComposableSingletonsProviderPreviewsDataKt {
    // Smart entry preview item for the provider screen
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        PreviewItem(
            icon = R.drawable.new_scanner,
            title = stringResource(R.string.smartEntry),
            description = stringResource(R.string.available)
        )
    }
}
