/*
 * Closes the class-details bottom sheet by clearing the shared state that selects which sheet is
 * shown.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet

internal class DismissSheetActionFour(
    private val sheetType: MutableState<ClassDetailsBottomSheet?>,
) : () -> Unit {
    override fun invoke() {
        sheetType.value = null
    }
}
