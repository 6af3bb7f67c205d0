/*
 * A callback that clears the credit summary state held by ClassViewModel.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

class ClearCreditSummaryAction(private val classViewModel: ClassViewModel) : () -> Unit {
    override fun invoke() {
        classViewModel.clearCreditSummaryUiState()
    }
}
