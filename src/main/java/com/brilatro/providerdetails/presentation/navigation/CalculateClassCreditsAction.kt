/*
 * A callback that asks ClassViewModel to calculate credits for a chosen class in the fixed branch.
 * It takes the same (class, search key) parameters as booking, but never uses the key.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

class CalculateClassCreditsAction(
    private val classViewModel: ClassViewModel,
    private val branchId: Int,
    ) : (BranchClass, String?) -> Unit {
    override fun invoke(branchClass: BranchClass, searchKey: String?) {
        classViewModel.calculateClassCredits(
            branchClass,
            branchId
        )
    }
}
