/*
 * Draws a search results screen: a tab row of filter tabs, a row of category chips for the active
 * tab, a summary line, and a results area that switches on the loading, success or error state.
 * Which tab is active and which chips are picked is held locally in remembered state; every change
 * is reported upward through onSelectTab or onCategorySelect, and the caller is expected to send a
 * new searchResultsUiState back in. Each result row sends its clicks to the matching gym, class,
 * service or show-more callback.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.core.presentation.screen.EmptyScreen
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.domain.entity.FilterCategory
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.search.presentation.components.SearchResultCell
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.Tag
import com.brilatro.uicomponent.text.TagDefault
import com.brilatro.uicomponent.text.TagState

@Composable
fun SearchResultScreen(
    gender: GenderType,
    cityName: String,
    searchTabs: List<SearchFilterTab>,
    onSelectTab: (SearchFilterTab) -> Unit,
    onCategorySelect: (SearchFilterTab, List<FilterCategory?>) -> Unit,
    searchResultsUiState: DataRetrieveUiState<List<SearchResultData>>,
    onGymClicked: (gymId: Int) -> Unit,
    onClassClicked: (SearchResultData) -> Unit,
    onServiceClicked: (SearchResultData) -> Unit,
    onShowMoreClicked: (branchData: BranchData, isClass: Boolean) -> Unit
) {
    // Tab names can be null; the tab label and chip text both fall back to the "all" string in
    // that case.
    val tabs = searchTabs.map { it.name }
    // Starts with the first tab's categories, or null when there are no tabs, in which case no
    // chip row is drawn; remember has no key, so a new searchTabs list does not reset this value.
    val categories = remember {
        mutableStateOf(searchTabs.getOrNull(0)?.categories)
    }
    // Index into searchTabs, not a tab object; the tab row, the chips and both callbacks all read
    // searchTabs through it.
    val selectedTab = remember { mutableStateOf(0) }
    // Indexes of the chosen chips, in click order. An empty list means chip 0 (the "all" chip)
    // counts as chosen; index 0 itself is never stored.
    val selectedIndex: SnapshotStateList<Int> = remember { mutableStateListOf() }

    // Runs again each time the tab index changes and swaps in that tab's categories, so the chip
    // row shows the new list one frame after the tab switch.
    LaunchedEffect(selectedTab.value) {
        categories.value = searchTabs.getOrNull(selectedTab.value)?.categories
    }

    Column {
        TabRow(
            selectedTabIndex = selectedTab.value,
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.onePassColorsPalette.primary500,
            indicator = { tabPositions ->
                if (selectedTab.value < tabPositions.size) {
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.value]),
                        color = MaterialTheme.onePassColorsPalette.primary500
                    )
                }
            }
        ) {
            // The tab index is the position in tabs, which lines up with searchTabs because tabs
            // is mapped from it one-to-one.
            tabs.forEachIndexed { index, title ->
                val isSelected = selectedTab.value == index
                // The chip selection is cleared before onSelectTab runs, so the new tab opens with
                // only chip 0 active.
                Tab(selected = isSelected, onClick = {
                    selectedTab.value = index
                    selectedIndex.clear()
                    onSelectTab(searchTabs[index])
                }, text = {
                    Text(
                        text = title ?: stringResource(R.string.all),
                        color = if (isSelected) {
                            MaterialTheme.onePassColorsPalette.primary500
                        } else {
                            MaterialTheme.onePassColorsPalette.neutral500
                        },
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )
                })
            }
        }

        categories.value?.let { overviewList ->
            LazyRow(
                modifier = Modifier
                    .padding(
                        start = spacing16
                    )
                    .padding(
                        vertical = spacing12
                    ),
                horizontalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                // Chips are laid out by position so the lambda's index can be matched against
                // selectedIndex.
                items(overviewList.size) {
                    val data = overviewList[it]
                    // Chip 0 is active only while nothing else is chosen. With selectedIndex = [2,
                    // 3], chips 2 and 3 are active and chip 0 is not; once both are deselected,
                    // chip 0 becomes active again.
                    val isSelected = if (it == 0 && selectedIndex.isEmpty()) {
                        true
                    } else {
                        selectedIndex.contains(it)
                    }
                    Tag(
                        state = if (isSelected) {
                            TagState.ACTIVE
                        } else {
                            TagState.DEFAULT
                        },
                        text = data.name ?: tabs[selectedTab.value]?.let { "${stringResource(
                            R.string.all
                        )} $it"
                        } ?: stringResource(R.string.all),
                        icon = data.imageUrl,
                        colors = TagDefault.tagColors(
                            textColor = MaterialTheme.onePassColorsPalette.neutral900,
                            activeTextColor = MaterialTheme.onePassColorsPalette.primary900,
                            activeBackgroundColors = listOf(
                                MaterialTheme.onePassColorsPalette.base,
                                MaterialTheme.onePassColorsPalette.secondary50,
                            )
                        )
                    ) {
                        // Tapping chip 0 clears every choice, which brings back the "all" state.
                        // Any other chip toggles its own index, so tapping chip 2 twice adds it
                        // and then removes it.
                        if (it == 0) {
                            selectedIndex.clear()
                        } else {
                            if (isSelected) {
                                selectedIndex.remove(it)
                            } else {
                                selectedIndex.add(it)
                            }
                        }
                        // Sends the active tab and the chosen categories in click order. When chip
                        // 0 is active the list is empty, and an index beyond the current category
                        // list maps to null.
                        onCategorySelect(
                            searchTabs[selectedTab.value],
                            selectedIndex.map { index -> categories.value?.getOrNull(index) }
                        )
                    }
                }
            }
        }

        (searchResultsUiState as? DataRetrieveUiState.SuccessUiState)?.apply {
            Text(
                text = buildAnnotatedString {
                        append(
                            stringResource(
                                R.string._x_search_result_for,
                                data.size
                            )
                        )
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(
                                stringResource(
                                    if (gender == GenderType.Male) {
                                        R.string.male
                                    } else {
                                        R.string.female
                                    }
                                )
                            )
                        }
                        append(" ")
                        append(stringResource(R.string.str_in))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(cityName)
                        }
                   },
                modifier = Modifier
                    .padding(horizontal = spacing16)
                    .padding(bottom = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }

        // Loading shows a skeleton, success shows either the empty screen or the list, error shows
        // its message, and any other state draws nothing below the header.
        when(searchResultsUiState) {
            DataRetrieveUiState.LoadingUiState -> { SearchResultSkeleton() }
            is DataRetrieveUiState.SuccessUiState -> {
                val data = searchResultsUiState.data

                // A successful but empty result gets the empty-state screen, not a blank list.
                if (data.isEmpty()) {
                    EmptyScreen(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = spacing16),
                        imgResId = R.mipmap.empty_state_generic,
                        emptyTitle = stringResource(R.string.nothing_founded),
                        emptyMessage = stringResource(R.string.search_no_result_msg)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = spacing16)
                    ) {
                        // Each result row turns its four actions into the screen callbacks. A gym
                        // tap always passes the branch's gymId.
                        items(data) { resultData ->
                            SearchResultCell(
                                resultData,
                                onProviderDetailsClicked = {
                                    onGymClicked(resultData.branchData.gymId)
                                },
                                onBookClassClicked = {
                                    if (resultData.branchClass?.id != null) onClassClicked(resultData)
                                },
                                onBookServiceClicked = {
                                    if (resultData.product?.id != null) onServiceClicked(resultData)
                                },
                                onShowMoreClicked = {
                                    onShowMoreClicked(
                                        resultData.branchData,
                                        (resultData.branchClass != null)
                                    )
                                }
                            )
                        }
                    }
                }
            }
            is DataRetrieveUiState.ErrorUiState -> {
                // The error message is shown as given in the error state.
                ErrorScreen(
                    modifier = Modifier
                        .padding(horizontal = spacing16),
                    errorMsg = searchResultsUiState.errorMsg
                )
            }
            else -> {}
        }
    }
}
