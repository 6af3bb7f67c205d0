/*
 * Function object bound to the overlay's sheet state; calling it sets that state to null, which
 * hides any bottom sheet on screen.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet

// Closes the currently shown bottom sheet.
@Suppress("UNUSED")
internal class ClassDetailsOverlaySheetDismiss(private val sheetType: MutableState<ClassDetailsBottomSheet?>) : () -> Unit {
    override fun invoke() { sheetType.value = null }
}
