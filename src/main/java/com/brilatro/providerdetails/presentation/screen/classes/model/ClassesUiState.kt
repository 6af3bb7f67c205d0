/*
 * Either loading or a loaded class list; an empty list still counts as Success.
 */
package com.brilatro.providerdetails.presentation.screen.classes.model

import com.brilatro.providerdetails.domain.entity.BranchClass

sealed class ClassesUiState {
    data object Loading : ClassesUiState()
    /**
     * A plain class, so two Success instances compare by identity, never by list contents.
     */
    class Success(val classes: List<BranchClass>) : ClassesUiState()
}
