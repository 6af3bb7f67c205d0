/*
 * Builds the horizontal preview row for a provider. A branch-count item always comes first, and a
 * smart-entry item follows only when that flag is set.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.ProviderDetails

@Composable
fun NewProviderPreviewsData(providerDetails: ProviderDetails, cityName: String?) {
    LazyRow {
        item {
            PreviewItem(
                description = cityName?.let {
                    stringResource(R.string.in_X, cityName)
                }
                    ?: "",
                title = stringResource(R.string.x_branches, providerDetails.branches.size),
                icon = R.drawable.blue_branches
            )
        }
        // smartEntry is nullable, and comparing with true treats null as false.
        if (providerDetails.smartEntry == true) {
            item { SmartFeature() }
        }
    }
}

/**
 * The smart-entry tile, drawn like the one of the branch preview row.
 */
@Composable
private fun SmartFeature() {
    PreviewItem(
        icon = R.drawable.ic_smart_entry,
        title = stringResource(id = R.string.smart),
        description = stringResource(id = R.string.entry)
    )
}
