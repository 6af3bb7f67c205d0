/*
 * Provides the content of the filter bottom sheet. It reads the current filter from shared state
 * and shows FilterScreen. It wires FilterScreen's apply action to a FilterApplyLambda built from
 * the same state holders, so an applied filter updates that state and starts a search.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brilatro.search.domain.entity.SearchFilterInfo

private class FilterSheetLambda(
    private val filterInfoState: MutableState<SearchFilterInfo?>,
    private val onSearchClick: (String, Int?, List<Int>?, SearchFilterInfo?) -> Unit,
    private val searchTxtState: MutableState<String>,
    private val selectedCategoryTypeIdState: MutableState<Int?>,
    private val selectedCategoryIdState: MutableState<List<Int>?>
) : @Composable (() -> Unit) -> Unit {
    @Composable
    override fun invoke(bottomSheetcloseFun: () -> Unit) {
        // Reading the value during composition makes the sheet recompose when the stored filter
        // changes.
        val filterInfo = filterInfoState.value
        // The keys are the holders and callback themselves, not their values, so the same
        // FilterApplyLambda survives recompositions when only state contents change.
        val onFilterApplied = remember(
            filterInfoState,
            onSearchClick,
            searchTxtState,
            selectedCategoryTypeIdState,
            selectedCategoryIdState
        ) {
            FilterApplyLambda(
                onSearchClick = onSearchClick,
                filterInfoState = filterInfoState,
                searchTxtState = searchTxtState,
                selectedCategoryTypeIdState = selectedCategoryTypeIdState,
                selectedCategoryIdState = selectedCategoryIdState
            )
        }
        // Closing goes straight to the sheet's own close function, while applying goes through the
        // remembered lambda.
        FilterScreen(
            filterInfo = filterInfo,
            onDismiss = bottomSheetcloseFun,
            onApplyFilterClicked = onFilterApplied
        )
    }
}
