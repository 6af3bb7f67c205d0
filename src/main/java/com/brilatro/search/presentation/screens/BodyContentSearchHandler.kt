/*
 * Turns each string emitted by a flow into a search request, paired with whatever category type
 * and category list the shared states hold at the moment it is emitted.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class BodyContentSearchHandler(
        private val onSearchClick: (String, Int?, List<Int>?) -> Unit,
        private val selectedCategoryType: MutableState<Int?>,
        private val selectedCategories: MutableState<List<Int>?>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onSearchClick(
                value,
                selectedCategoryType.value,
                selectedCategories.value
        )
    }
}
