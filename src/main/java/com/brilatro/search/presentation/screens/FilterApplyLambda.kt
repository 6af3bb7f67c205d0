/*
 * Applies a chosen filter. It records the filter in shared state, then starts a search with it and
 * the current search criteria.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import com.brilatro.search.domain.entity.SearchFilterInfo

internal class FilterApplyLambda(
    private val onSearchClick: (String, Int?, List<Int>?, SearchFilterInfo?) -> Unit,
    private val filterInfoState: MutableState<SearchFilterInfo?>,
    private val searchTxtState: MutableState<String>,
    private val selectedCategoryTypeIdState: MutableState<Int?>,
    private val selectedCategoryIdState: MutableState<List<Int>?>
) : (SearchFilterInfo?) -> Unit {
    override fun invoke(filterInfo: SearchFilterInfo?) {
        // Stored first so that FilterSheetLambda, which reads this state, shows the filter just
        // applied when the sheet is opened again.
        filterInfoState.value = filterInfo
        // The other criteria are read from their states at call time rather than captured at
        // construction, so the search always uses the latest values.
        onSearchClick(
            searchTxtState.value,
            selectedCategoryTypeIdState.value,
            selectedCategoryIdState.value,
            filterInfo
        )
    }
}
