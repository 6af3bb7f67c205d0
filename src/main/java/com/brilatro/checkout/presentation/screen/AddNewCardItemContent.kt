/*
 * Wraps the add-new-card button as a lazy list item. It passes the add-card retrieval state and
 * the click callback through unchanged.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState

private class AddNewCardItemContent(
    private val addCardUiState: DataRetrieveUiState<AddCardInfo>,
    private val onAddCardClicked: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The button gets the retrieval state as it is, so the button itself decides how each
        // state looks.
        AddNewCardButton(
            addCardUiState = addCardUiState,
            onAddCardClicked = onAddCardClicked
        )
    }
}
