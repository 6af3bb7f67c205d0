/*
 * Stores a search's key and category choice in shared Compose states, then forwards them with the
 * stored filter info to the search callback.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

import com.brilatro.search.domain.entity.SearchFilterInfo

internal class SearchResultHandler(
        private val onSearchClick: (String, Int?, List<Int>?, SearchFilterInfo?) -> Unit,
        private val searchTxt: MutableState<String>,
        private val selectedCategoryTypeId: MutableState<Int?>,
        private val selectedCategoryId: MutableState<List<Int>?>,
        private val filterInfo: MutableState<SearchFilterInfo?>,
) : (String, Int?, List<Int>?) -> Unit {
    /**
     * The states are written before the callback runs, so anything reading them sees the new
     * search; filter info is only read here, never changed.
     */
    override fun invoke(searchKey: String, categoryTypeId: Int?, categoryIds: List<Int>?) {
        searchTxt.value = searchKey
        selectedCategoryTypeId.value = categoryTypeId
        selectedCategoryId.value = categoryIds
        onSearchClick(searchKey, categoryTypeId, categoryIds, filterInfo.value)
    }
}
