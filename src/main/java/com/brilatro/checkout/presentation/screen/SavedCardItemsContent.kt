/*
 * Draws one saved-card row in a lazy list. The row shows as selected when its index equals the
 * shared selected index, and a tap stores that index, then passes the card to the caller.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * The caller owns the selection through a MutableState, so a tap in one row recomposes every row
 * that reads it.
 */
private class SavedCardItemsContent(
    private val savedCardList: List<SavedCard>,
    private val selectedCardIndex: MutableState<Int>,
    private val onCardSelected: (SavedCard) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        SavedCardItem(
            card = savedCardList[index],
            isSelected = index == selectedCardIndex.value,
            onClick = {
                selectedCardIndex.value = index
                onCardSelected(savedCardList[index])
            })
        // Every row except the last draws a divider below it.
        if (index < savedCardList.lastIndex)
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
    }

}
