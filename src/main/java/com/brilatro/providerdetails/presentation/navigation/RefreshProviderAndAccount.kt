/*
 * A single refresh callback that reloads the branch details and then the user profile, so one
 * action updates both the provider data and the account data.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel

class RefreshProviderAndAccount(
    private val branchDetailsViewModel: BranchDetailsViewModel,
    private val accountViewModel: NewAccountViewModel,
    ) : () -> Unit {
    override fun invoke() {
        branchDetailsViewModel.refresh()
        accountViewModel.loadUserProfile()
    }
}
