/*
 * Handles class-cancellation results emitted by a flow by updating the Compose state that drives
 * the sheet, the loading flag and the snackbar. Each non-null result closes the sheet, clears
 * loading, reports the outcome and then calls resetClassCancel on the view model.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class CancelClassCollector<T>(
    private val refresh: (() -> Unit)?,
    private val localCoroutineScope: CoroutineScope,
    private val classViewModel: ClassViewModel,
    private val sheetType: MutableState<ServiceDetailsSheetType?>,
    private val cancelClassLoading: MutableState<Boolean>,
    private val openMySnackBar: MutableState<Boolean>,
    private val snackBarMessage: MutableState<String>,
) : FlowCollector<ClassCancelUiState?> {
    override suspend fun emit(state: ClassCancelUiState?) {
        // A null emission is skipped entirely, so no state changes.
        state?.also {
            sheetType.value = null
            when (it) {
                is ClassCancelUiState.Success -> {
                    cancelClassLoading.value = false
                    refresh?.invoke()
                    // On success, refresh runs if given and the snackbar opens from a new
                    // coroutine; an empty snackBarMessage selects the cancel-success text.
                    snackBarMessage.value = ""
                    localCoroutineScope.launch { openMySnackBar.value = true }
                }
                is ClassCancelUiState.Error -> {
                    cancelClassLoading.value = false
                    openMySnackBar.value = true
                    // A null error message falls back to the literal "error".
                    snackBarMessage.value = it.errorMsg ?: "error"
                }
            }
            // Runs after either branch, and also for any result type not matched above.
            classViewModel.resetClassCancel()
        }
    }
}
