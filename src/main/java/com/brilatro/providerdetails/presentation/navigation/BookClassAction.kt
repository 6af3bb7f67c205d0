/*
 * A booking callback that books the chosen class in the branch given at construction. It has the
 * shared (class, search key) signature, but only the class and branch reach bookClass.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

class BookClassAction(
    private val classViewModel: ClassViewModel,
    private val branchId: Int,
    ) : (BranchClass, String?) -> Unit {
    override fun invoke(branchClass: BranchClass, searchKey: String?) {
        classViewModel.bookClass(
            branchClass,
            branchId,
        )
    }

}
