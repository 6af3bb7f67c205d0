/*
 * Builds the tabs of the branch details tab row: one tab per section, titled with the section's
 * string resource. The tab at selectedTabIndex is shown as selected, and a tap hands that tab's
 * index to setSelectedTabIndex.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsSections
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

internal fun DetailsBodyContentTabs(
    providerDetailsSections: MutableState<List<Pair<ProviderBranchDetailsSections, Int>>>,
    selectedTabIndex: Int,
    setSelectedTabIndex: (Int) -> Unit,
): @Composable () -> Unit = {
    providerDetailsSections.value.forEachIndexed { index, section ->
        Tab(
            selected = index == selectedTabIndex,
            onClick = { setSelectedTabIndex(index) },
            text = {
                Text(
                    text = stringResource(section.second),
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    color = if (index == selectedTabIndex) {
                        MaterialTheme.onePassColorsPalette.neutral900
                    } else {
                        MaterialTheme.onePassColorsPalette.neutral500
                    },
                )
            },
        )
    }
}
