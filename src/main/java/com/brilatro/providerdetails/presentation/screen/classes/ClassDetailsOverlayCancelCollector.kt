/*
 * Collects class-cancel UI states and turns each non-null one into updates of Compose state shared
 * with the overlay. Any non-null value first closes the open bottom sheet. Success and Error then
 * clear the cancel loading flag and open the snackbar. After that, the view model's cancel state
 * is reset.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Applies class-cancel results to the overlay state, then resets the cancel state in the view model.
@Suppress("LongParameterList")
internal class ClassDetailsOverlayCancelCollector(
    private val refresh: () -> Unit,
    private val localCoroutineScope: CoroutineScope,
    private val classViewModel: ClassViewModel,
    private val sheetType: MutableState<ClassDetailsBottomSheet?>,
    private val cancelClassLoading: MutableState<Boolean>,
    private val branchClassState: MutableState<ClassState>,
    private val openMySnackBar: MutableState<Boolean>,
    private val snackBarMessage: MutableState<String>,
) : FlowCollector<ClassCancelUiState?> {
    override suspend fun emit(value: ClassCancelUiState?) {
        // A null emission skips everything, including the reset, so nothing changes until a result
        // arrives.
        value?.let {
            sheetType.value = null
            // Any other state only closes the sheet and leaves the loading flag as it was.
            when (it) {
                is ClassCancelUiState.Success -> {
                    cancelClassLoading.value = false
                    // Success puts the class back to its default state and calls refresh; an
                    // empty message selects the snackbar's cancel-success text.
                    branchClassState.value = ClassState.DEFAULT
                    snackBarMessage.value = ""
                    refresh()
                    localCoroutineScope.launch { openMySnackBar.value = true }
                }
                is ClassCancelUiState.Error -> {
                    cancelClassLoading.value = false
                    openMySnackBar.value = true
                    // A missing error message falls back to the literal text "error".
                    snackBarMessage.value = it.errorMsg ?: "error"
                }
                else -> {}
            }
            // Runs for every non-null value, after the state updates above.
            classViewModel.resetClassCancel()
        }
    }
}
