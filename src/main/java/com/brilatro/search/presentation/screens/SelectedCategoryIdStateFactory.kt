/*
 * Supplies the starting state for selected category ids: an observable holder that begins as null.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class SelectedCategoryIdStateFactory : () -> MutableState<List<Int>?> {
    override fun invoke(): MutableState<List<Int>?> {
        return mutableStateOf<List<Int>?>(null)
    }
}
