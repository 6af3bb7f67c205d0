/*
 * Draws a horizontally scrollable tab row with no edge padding. The row highlights
 * selectedTabIndex and passes the section list, that same index and the setter to
 * DetailsBodyContentTabs to build the tabs.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsSections
import com.brilatro.uicomponent.foundation.spacing.spacing0

internal class DetailsBodyContentTabRow(
    private val selectedTabIndex: Int,
    private val providerDetailsSections: MutableState<List<Pair<ProviderBranchDetailsSections, Int>>>,
    private val setSelectedTabIndex: (Int) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // The row keeps no state of its own, since selectedTabIndex is a fixed Int. The highlight
    // moves only when the caller builds a new instance after setSelectedTabIndex changes the
    // index.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        edgePadding = spacing0,
        tabs =
            DetailsBodyContentTabs(
                providerDetailsSections = providerDetailsSections,
                selectedTabIndex = selectedTabIndex,
                setSelectedTabIndex = setSelectedTabIndex,
            ),
    )
  }
}
