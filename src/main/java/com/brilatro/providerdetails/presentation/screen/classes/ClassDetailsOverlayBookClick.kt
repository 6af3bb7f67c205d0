/*
 * Function object bound to the overlay's state and the selected class. Each call hides the sheet,
 * raises the loading flag and asks the view model to book the class in the given branch.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

// Closes the sheet, shows loading and books the class.
@Suppress("UNUSED")
internal class ClassDetailsOverlayBookClick(private val classViewModel: ClassViewModel, private val branchClass: BranchClass, private val branchId: Int, private val sheetType: MutableState<ClassDetailsBottomSheet?>, private val loading: MutableState<Boolean>) : () -> Unit {
    /**
     * Sheet and loading are updated before the booking call, so the UI reflects the request first.
     */
    override fun invoke() {
        sheetType.value = null
        loading.value = true
        classViewModel.bookClass(branchClass, branchId)
    }
}
