/*
 * Resets the search screen by calling the clear callback, then emptying the filter info and search
 * text, restoring the default category type and dropping the category selection.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab

internal class ClearSearchAction(
        private val onClearSearch: () -> Unit,
        private val categoriesUiState: DataRetrieveUiState<List<SearchFilterTab>>,
        private val filterInfo: MutableState<SearchFilterInfo?>,
        private val searchTxt: MutableState<String>,
        private val selectedCategoryTypeId: MutableState<Int?>,
        private val selectedCategoryId: MutableState<List<Int>?>,
) : () -> Unit {
    override fun invoke() {
        // This runs before any state changes, so the callback still sees the old search text and
        // selections.
        onClearSearch()
        filterInfo.value = null
        searchTxt.value = ""
        // Back to the first loaded category type, or 1 while categories aren't available
        selectedCategoryTypeId.value =
                if (categoriesUiState is DataRetrieveUiState.SuccessUiState) categoriesUiState.data.firstOrNull()?.id
                else 1
        // Null matches the starting value from BodyContentSelectedCategoriesState, so after
        // clearing no category is selected.
        selectedCategoryId.value = null
    }
}
