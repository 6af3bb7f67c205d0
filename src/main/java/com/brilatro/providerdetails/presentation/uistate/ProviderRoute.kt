/*
 * Names the destinations the provider details flow navigates to as NavigationRoute values;
 * GalleryPlayer takes the data of OnPictureClick, with index passed on as initIndex.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.providerdetails.domain.entity.Picture

sealed class ProviderRoute : NavigationRoute {
    data class BranchDetails(val branchId: Int) :
        ProviderRoute() // for navigating to the branch details screen
    data object GoBack : ProviderRoute() // for navigating back to the previous screen
    /**
     * Route for the share action; it carries no arguments.
     */
    data object Share : ProviderRoute()
    data class GalleryPlayer(
        val providerLogo: String,
        val pictures: List<Picture>,
        val initIndex: Int
    ) : ProviderRoute() // for navigating to the gallery player screen
}
