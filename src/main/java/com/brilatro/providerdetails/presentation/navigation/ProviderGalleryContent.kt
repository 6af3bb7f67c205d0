/*
 * Shows the provider gallery by passing already loaded branch data to GalleryPlayer: the provider
 * logo, the picture list and the starting picture index all come from the shared
 * BranchDetailsViewModel. That view model must therefore hold branch details before this
 * destination is shown. Back presses are handled by a PopOrFinishAction built from the same nav
 * controller and context.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.providerdetails.presentation.screen.gallery.GalleryPlayer
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel

class ProviderGalleryContent(
    private val branchDetailsViewModel: BranchDetailsViewModel,
    private val navController: NavHostController,
    private val context: Context
) {


    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        GalleryPlayer(
            branchDetailsViewModel.branchDetails.mainDetails.providerLogo,
            branchDetailsViewModel.branchDetails.mainDetails.pictures,
            branchDetailsViewModel.initPictureIndex,
            PopOrFinishAction(navController, context)
        )
    }
}
