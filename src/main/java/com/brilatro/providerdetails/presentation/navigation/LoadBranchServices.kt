/*
 * A suspending helper that asks ProviderServicesViewModel to load all services for the given
 * branch.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel

suspend fun loadBranchServices(
    servicesViewModel: ProviderServicesViewModel,
    branchId: Int,
) {
    servicesViewModel.getBranchAllServices(branchId)
}
