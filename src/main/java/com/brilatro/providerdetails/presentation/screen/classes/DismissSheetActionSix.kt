/*
 * Hides the class-details bottom sheet by setting the shared sheet state to null, so no sheet is
 * shown.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet

internal class DismissSheetActionSix(
    private val sheetType: MutableState<ClassDetailsBottomSheet?>,
) : () -> Unit {
    override fun invoke() {
        sheetType.value = null
    }
}
