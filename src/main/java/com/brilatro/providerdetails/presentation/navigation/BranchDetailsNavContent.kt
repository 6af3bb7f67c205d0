/*
 * Composable NavHost destination that lists every service of one branch. It reads branch details
 * from one view model and extra services from another, starts the services load for the
 * constructor's branchId, and wires the screen's back, top-up and slot callbacks to navigation
 * actions sharing one NavHostController.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.R
import com.brilatro.providerdetails.presentation.screen.extraservices.BranchAllServicesScreen
import com.brilatro.providerdetails.presentation.uistate.BranchDetailsUiState
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel

/** NavHost content lambda used by [ProviderNavHost]. */
internal class BranchDetailsNavContent(
    private val branchDetailsViewModel: BranchDetailsViewModel,
    private val servicesViewModel: ProviderServicesViewModel,
    private val onLogInRegisterClicked: () -> Unit,
    private val branchId: Int,
    private val navController: NavHostController,
    private val context: Context,
) {
    /**
     * The AnimatedContentScope and NavBackStackEntry parameters follow the NavHost content
     * signature and are not read here.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: NavBackStackEntry,
    ) {
        // Both flows are collected lifecycle-aware, pausing below STARTED, and each new value
        // triggers recomposition.
        val branchDetailsUiState by branchDetailsViewModel.branchDetailsUIState.collectAsStateWithLifecycle()
        val extraServices by servicesViewModel.extraServices.collectAsStateWithLifecycle()
        // Keyed on the view model instance, so getBranchAllServices runs when the destination enters
        // composition and again only if that instance changes, not on each recomposition.
        LaunchedEffect(servicesViewModel) { servicesViewModel.getBranchAllServices(branchId) }

        // Every branch field is read through a cast to BranchDetailsUiState.Success, so the
        // details must already be loaded when this destination composes. A null arrival
        // instruction falls back to a string resource, and cancellationPolicy is passed as its
        // toString text.
        BranchAllServicesScreen(
            servicesUiState = extraServices,
            branchId = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.id,
            branchName = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.mainDetails.branchName,
            providerName = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.providerName,
            providerLogo = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.mainDetails.providerLogo,
            cancellationPolicy = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.cancellationPolicy.toString(),
            arrivalCheckInInstructions = (branchDetailsUiState as BranchDetailsUiState.Success).branchDetails.arrivalCheckInInstructions
                ?: stringResource(id = R.string.providerArrivalCheckInInstructions),
            onCloseClick = BackOrFinishAction(navController, context),
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = NavigateToTopUpAction(navController),
            onBookExtraServiceClicked = NavigateToServiceOptionSlotsAction(navController),
        )
    }
}
