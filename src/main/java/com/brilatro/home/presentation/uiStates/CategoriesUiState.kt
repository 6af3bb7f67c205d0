/*
 * Declares a Loading state and a Success state holding ParentCategories.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.home.data.model.ParentCategories

sealed class CategoriesUiState {
    data object Loading : CategoriesUiState()
    class Success(val gyms: List<ParentCategories>) : CategoriesUiState()
}
