/*
 * A search callback that loads a branch's classes for the typed key. The branch and the optional
 * service option are fixed at construction, so only the key changes per call.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

class ClassesSearchAction(
    private val classViewModel: ClassViewModel,
    private val branchId: Int,
    private val serviceOptionId: Int?,
) : (String?) -> Unit {
    override fun invoke(searchKey: String?) {
        classViewModel.getClasses(
            branchId,
            searchKey,
            serviceOptionId
        )
    }
}
