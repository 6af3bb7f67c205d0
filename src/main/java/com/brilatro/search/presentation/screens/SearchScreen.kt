/*
 * Builds a search screen with a top bar (back arrow, text field, filter button) above either a
 * default panel of trending gyms and recent searches or a tabbed results list. SearchScreen holds
 * the query, tab, category ids and filter that a search needs, and BodyContent keeps its own
 * copies of text, tab and categories. BodyContent reports each search upward, where SearchScreen
 * records the selections before calling onSearchClick with the current filter. The filter sheet
 * reruns the last recorded search with the new filter. Clearing resets both layers before
 * onClearSearch runs.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing52
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.text.OutlinedTextField
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Stateful entry point: renders a skeleton until trending gyms settle, then wires callbacks into
 * BodyContent and opens bottom sheets through showBottomSheet, which passes each sheet a close
 * callback.
 */
@Composable
fun SearchScreen(
    gender: GenderType,
    cityName: String,
    trendingUiState: DataRetrieveUiState<List<BranchData>>,
    recentlySearch: List<String>,
    categoriesUiState: DataRetrieveUiState<List<SearchFilterTab>>,
    searchResultsUiState: DataRetrieveUiState<List<SearchResultData>>,
    showAccessWarning: Boolean,
    onSearchClick: (String, Int?, List<Int>?, SearchFilterInfo?) -> Unit,
    onClearSearch: () -> Unit,
    onDeleteRecentlySearch: (String?) -> Unit,
    onShowMoreClicked: (BranchData, Boolean) -> Unit,
    onGymClicked: (branchId: Int) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Mirrors the last text BodyContent searched for, not every keystroke, because it is only
    // written through the onSearchClick wrapper or cleared.
    var searchTxt by rememberSaveable { mutableStateOf("") }
    // The initializer runs only on the first composition, so a default tab is chosen only if
    // categories were already loaded by then. Otherwise it stays null until a search or a clear
    // writes it.
    var selectedCategoryTypeId: Int? by rememberSaveable {
        mutableStateOf(
            value = if (categoriesUiState is DataRetrieveUiState.SuccessUiState) {
                categoriesUiState.data.first().id
            } else {
                null
            },
        )
    }
    var selectedCategoryId: List<Int>? by rememberSaveable { mutableStateOf(value = null) }
    var filterInfo: SearchFilterInfo? by rememberSaveable { mutableStateOf(value = null) }

    // Reads the state values when the sheet is applied, not when the lambda is built. Applying
    // stores the new filter, reruns the last recorded text, tab and categories with it, and then
    // closes the sheet.
    val onFilterClicked = {
        showBottomSheet { closeBottomSheet ->
            SearchFilterBottomSheet(
                filterInfo = filterInfo,
                onApplyFilter = { newFilterInfo ->
                    filterInfo = newFilterInfo
                    onSearchClick(searchTxt, selectedCategoryTypeId, selectedCategoryId, newFilterInfo)
                    closeBottomSheet()
                },
            )
        }
    }

    // The gradient fades from light blue at the top to transparent at the bottom, behind
    // everything the Scaffold draws.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    0.0f to Color(0xFFD6EEFF),
                    1.0f to Color.Transparent,
                ),
            ),
    ) { paddingValues ->
        when (trendingUiState) {
            is DataRetrieveUiState.SuccessUiState,
            is DataRetrieveUiState.ErrorUiState,
            -> {
                // A trending error is treated as an empty list, so search stays usable when
                // trending fails. Only other states show the skeleton.
                val trendingGyms = if (trendingUiState is DataRetrieveUiState.SuccessUiState) {
                    trendingUiState.data
                } else {
                    emptyList()
                }

                // Drives the filter icon variant in BodyContent.
                val isFiltersApplied = filterInfo != null

                // Called from BodyContent's clearSearch after that function resets its own copies,
                // so both layers return to the same default tab, no categories and no filter.
                val onSearchCleared = {
                    searchTxt = ""
                    selectedCategoryTypeId = if (categoriesUiState is DataRetrieveUiState.SuccessUiState) {
                        categoriesUiState.data.first().id
                    } else {
                        null
                    }
                    selectedCategoryId = null
                    filterInfo = null
                    onClearSearch()
                }

                // Class and service results open different detail sheets. Both sheets share the
                // login and top-up callbacks and close through the sheet's own dismiss.
                val onClassClicked = { searchResult: SearchResultData ->
                    showBottomSheet { closeBottomSheet ->
                        ClassDetailsBottomSheet(
                            searchResultData = searchResult,
                            onLogInRegisterClicked = onLogInRegisterClicked,
                            onTopUpNowClicked = onTopUpNowClicked,
                            onDismiss = closeBottomSheet,
                        )
                    }
                }

                val onServiceClicked = { searchResult: SearchResultData ->
                    showBottomSheet { closeBottomSheet ->
                        ServiceDetailsBottomSheet(
                            searchResultData = searchResult,
                            onLogInRegisterClicked = onLogInRegisterClicked,
                            onTopUpNowClicked = onTopUpNowClicked,
                            onDismiss = closeBottomSheet,
                        )
                    }
                }

                // The onSearchClick wrapper records the text, tab and categories first, so a later
                // filter apply repeats this exact search. It then forwards them with whatever
                // filter is current.
                BodyContent(
                    modifier = Modifier.padding(paddingValues),
                    gender = gender,
                    cityName = cityName,
                    trendingList = trendingGyms,
                    recentlySearch = recentlySearch,
                    categoriesUiState = categoriesUiState,
                    searchResultsUiState = searchResultsUiState,
                    hasFilters = isFiltersApplied,
                    showAccessWarning = showAccessWarning,
                    onSearchClick = { text, categoryTypeId, categoryIds ->
                        searchTxt = text
                        selectedCategoryTypeId = categoryTypeId
                        selectedCategoryId = categoryIds
                        onSearchClick(text, categoryTypeId, categoryIds, filterInfo)
                    },
                    onFilterClicked = onFilterClicked,
                    onClearSearch = onSearchCleared,
                    onDeleteRecentlySearch = onDeleteRecentlySearch,
                    onGymClicked = onGymClicked,
                    onBackPressed = onBackPressed,
                    onClassClicked = onClassClicked,
                    onServiceClicked = onServiceClicked,
                    onShowMoreClicked = onShowMoreClicked,
                )
            }
            else -> {
                // Shown while trending data is neither a success nor an error.
                DefaultSearchSkeleton()
            }
        }
    }
}

/**
 * Owns the editable text, focus and tab/category selection, turns typing into debounced searches,
 * and switches between the default panel and the results list.
 */
@OptIn(FlowPreview::class)
@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    gender: GenderType,
    cityName: String,
    trendingList: List<BranchData>,
    recentlySearch: List<String>,
    categoriesUiState: DataRetrieveUiState<List<SearchFilterTab>>,
    searchResultsUiState: DataRetrieveUiState<List<SearchResultData>>,
    hasFilters: Boolean,
    showAccessWarning: Boolean,
    onSearchClick: (String, Int?, List<Int>?) -> Unit,
    onFilterClicked: () -> Unit,
    onClearSearch: () -> Unit,
    onDeleteRecentlySearch: (String?) -> Unit,
    onGymClicked: (Int) -> Unit,
    onBackPressed: () -> Unit,
    onClassClicked: (SearchResultData) -> Unit,
    onServiceClicked: (SearchResultData) -> Unit,
    onShowMoreClicked: (BranchData, Boolean) -> Unit,
) {
    // Used by clearSearch to drop focus, because focus alone keeps the results view showing.
    val focusManager = LocalFocusManager.current
    var searchText by rememberSaveable { mutableStateOf("") }
    // Plain remember, so focus is not restored after recreation and the default panel can reappear
    // then.
    var isFocused by remember { mutableStateOf(false) }
    // Same first-composition rule as the outer screen: the default tab is the first category only
    // if categories were already loaded.
    var selectedCategoryType: Int? by rememberSaveable {
        mutableStateOf(
            value = if (categoriesUiState is DataRetrieveUiState.SuccessUiState) {
                categoriesUiState.data.first().id
            } else {
                null
            },
        )
    }
    var selectedCategories: List<Int>? by rememberSaveable { mutableStateOf(value = null) }

    // Whitespace-only input also ends here, because it wipes the field to "" instead of keeping
    // the spaces.
    val clearSearch = {
        searchText = ""
        selectedCategoryType = if (categoriesUiState is DataRetrieveUiState.SuccessUiState) {
            categoriesUiState.data.first().id
        } else {
            null
        }
        selectedCategories = null
        focusManager.clearFocus()
        onClearSearch()
    }

    // Searches once the typed text has been stable for 500 ms
    LaunchedEffect(searchText) {
        // The effect restarts on every change of searchText, cancelling the previous wait. For
        // example, typing "yo" then "yog" within 200 ms searches only "yog", once input has been
        // quiet for 500 ms. Empty text starts no collection, because clearing is handled by
        // clearSearch.
        if (searchText.isNotEmpty()) {
            snapshotFlow { searchText }
                .debounce(500L)
                .distinctUntilChanged()
                .collect { query ->
                    onSearchClick(query, selectedCategoryType, selectedCategories)
                }
        }
    }

    // The background gradient reaches transparent at 35% of the height, so only the top bar area
    // is tinted.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    0.0f to Color(0xFFD6EEFF),
                    0.35f to Color.Transparent,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top bar: back arrow, a field taking all remaining width through weight(1f), and a
        // fixed-size filter button.
        Row(
            modifier = Modifier.padding(spacing16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing8),
        ) {
            Image(
                painter = painterResource(id = R.drawable.arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .size(sizing24)
                    .clickable { onBackPressed() },
            )
            // Every change updates searchText, which triggers the debounced effect above. A
            // trimmed-empty value resets everything instead of searching.
            OutlinedTextField(
                value = searchText,
                onValueChange = { newValue ->
                    searchText = newValue
                    if (newValue.trim().isEmpty()) {
                        clearSearch()
                    }
                },
                modifier = Modifier.weight(1f),
                placeholder = stringResource(R.string.search_places),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.onePassColorsPalette.base,
                    unfocusedContainerColor = MaterialTheme.onePassColorsPalette.base,
                    focusedBorderColor = MaterialTheme.onePassColorsPalette.primary500,
                    unfocusedBorderColor = MaterialTheme.onePassColorsPalette.base,
                ),
                onFocusChanged = { isFocused = it },
            )
            // The border and clip share one rounded shape, so the ripple and the background stay
            // inside the drawn outline.
            Box(
                modifier = Modifier
                    .size(sizing048, sizing52)
                    .border(
                        width = BorderWidthDefault,
                        color = MaterialTheme.onePassColorsPalette.neutral100,
                        shape = RoundedCornerShape(spacing12),
                    )
                    .clip(RoundedCornerShape(spacing12))
                    .background(
                        color = MaterialTheme.onePassColorsPalette.base,
                    )
                    .clickable { onFilterClicked() },
                contentAlignment = Alignment.Center,
            ) {
                // The icon switches only on whether SearchScreen holds a non-null filter, not on
                // what the filter contains.
                Image(
                    painter = painterResource(
                        if (hasFilters) {
                            R.drawable.ic_filter_applied
                        } else {
                            R.drawable.ic_filter
                        },
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = spacing2)
                        .size(spacing16),
                )
            }
        }
        // The default panel shows only before any search result state exists and while the field
        // is unfocused. Focusing the field alone switches to the results view, even with empty
        // text.
        if (searchResultsUiState == DataRetrieveUiState.InitialUiState && !isFocused) {
            // Choosing a recent search only sets searchText, so it searches through the same 500
            // ms debounce as typing.
            DefaultSearchScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing16),
                providersList = trendingList,
                showAccessWarning = showAccessWarning,
                recentlySearch = recentlySearch,
                onRecentSearch = { searchText = it },
                onDeleteSearch = onDeleteRecentlySearch,
                onGymClicked = onGymClicked,
            )
        } else {
            // Without loaded categories the results view gets no tabs.
            val filterTabs = if (categoriesUiState is DataRetrieveUiState.SuccessUiState) {
                categoriesUiState.data
            } else {
                emptyList()
            }
            // The first lambda handles a plain tab switch; the second handles a tab with a chosen
            // category list.
            SearchResultScreen(
                gender,
                cityName,
                filterTabs,
                { tab ->
                    selectedCategoryType = tab.id
                    selectedCategories = null
                    // The search uses the current text, the new tab and no category ids.
                    onSearchClick(searchText, tab.id, null)
                },
                { tab, categories ->
                    selectedCategoryType = tab.id
                    // Drops null entries and ids equal to 0. For example, [item id 3, null, item
                    // id 0] becomes [3], and a null list stays null.
                    selectedCategories = categories?.mapNotNull { it?.id.takeIf { it != 0 } }
                    onSearchClick(searchText, tab.id, selectedCategories)
                },
                searchResultsUiState,
                onGymClicked,
                onClassClicked,
                onServiceClicked,
                onShowMoreClicked,
            )
        }
    }
}
