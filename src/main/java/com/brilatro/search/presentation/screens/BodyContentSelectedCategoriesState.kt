/*
 * Supplies a fresh Compose state for the selected category ids, starting as null, meaning nothing
 * is selected.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BodyContentSelectedCategoriesState : () -> MutableState<List<Int>?> {
    override fun invoke(): MutableState<List<Int>?> = mutableStateOf(null)
}
