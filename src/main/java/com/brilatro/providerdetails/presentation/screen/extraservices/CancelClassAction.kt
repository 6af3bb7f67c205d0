/*
 * Starts cancelling the class for a fixed product id, setting the loading flag before the
 * view-model request is made.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

private class CancelClassAction(
    private val classViewModel: ClassViewModel,
    private val productId: Int,
    private val cancelClassLoading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // CancelClassCollector sets a flag of this kind back to false when a Success or Error
        // result arrives.
        cancelClassLoading.value = true
        classViewModel.cancelClass(productId)
    }
}
