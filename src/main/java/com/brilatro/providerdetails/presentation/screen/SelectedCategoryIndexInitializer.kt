/*
 * Returns a new observable Int state set to 0 on each call, so the first category starts out
 * selected.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedCategoryIndexInitializer : () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
