/*
 * The branch details destination of ProviderNavHost. It collects the shared BranchDetailsViewModel
 * state and the reviews of a BranchReviewViewModel, hands them to ProviderDetailsScreen, sends the
 * screen's intents to the view model, and turns each ProviderDetailsRoute the screen asks for into
 * a move inside the graph or a call of the host's callbacks.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsScreen
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsRoute
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
import com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState

/**
 * branchDetailsViewModel is passed in so it can be shared across destinations. reviewViewModel
 * defaults to hiltViewModel(), which scopes it to the nearest ViewModelStoreOwner, normally this
 * back stack entry.
 */
@Composable
internal fun BranchDetailRoute(
    navController: NavHostController,
    branchDetailsViewModel: BranchDetailsViewModel,
    reviewViewModel: BranchReviewViewModel = hiltViewModel(),
    toolbarState: ToolbarState,
    onCollapsed: (Boolean) -> Unit,
    onThreeDClicked: (String) -> Unit,
    permissionState: PermissionState,
    focusOnBooking: Boolean,
    viewModel: NewAccountViewModel,
    branchId: Int,
    context: Context,
    onSharedApp: () -> Unit,
    onCheckLocationPermission: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onCheckInClicked: () -> Unit,
    onMapClicked: (latitude: Double, longitude: Double) -> Unit,
    onMyBookingClick: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values stay frozen in the background and refresh on return.
    val branchUiState by branchDetailsViewModel.branchDetailsUIState.collectAsStateWithLifecycle()
    val bookingOptionUiState by branchDetailsViewModel.bookingOptionUiState.collectAsStateWithLifecycle()
    val checkInLoadingState by branchDetailsViewModel.checkInLoadingUiState.collectAsStateWithLifecycle()
    val checkInCodeUiState by branchDetailsViewModel.generatedCheckInCode.collectAsStateWithLifecycle()
    val reviewsLoadingState by reviewViewModel.reviewsLoadingState.collectAsStateWithLifecycle()
    // Paging items are collected apart from the loading flag above. Reviews load only when the
    // screen calls loadReviews.
    val reviews = reviewViewModel.branchReviews.collectAsLazyPagingItems()

    // For CalendarSlots, the route gets a query from the ids that are set. durationId 3 with
    // categoryId null gives "?optionId=3"; 3 with 5 gives "?optionId=3&categoryId=5". With both
    // null, only "?" is left, which takeIf turns to null and orEmpty to an empty suffix, so the
    // bare route is used.
    ProviderDetailsScreen(
        toolbarState = toolbarState,
        onCollapsed = onCollapsed,
        onThreeDClicked = onThreeDClicked,
        refreshDetails = RefreshProviderAndAccount(branchDetailsViewModel, viewModel),
        branchId = branchId,
        permissionState = permissionState,
        branchUiState = branchUiState,
        bookingOptionUiState = bookingOptionUiState,
        focusOnBooking = focusOnBooking,
        checkInLoadingState = checkInLoadingState,
        checkInCodeUiState = checkInCodeUiState,
        loadReviews = { reviewViewModel.getBranchReviews(branchId) },
        reviewsLoadingState = reviewsLoadingState,
        reviews = reviews,
        reportIssuesSideEffect = reviewViewModel.reportIssuesSideEffect,
        reportIssues = reviewViewModel::reportIssues,
        onSuccessBooking = SuccessBookingNavigationAction(navController, viewModel),
        sideEffect = branchDetailsViewModel.effect,
        onNavigateToScreen = { route ->
            when (route) {
                // Only the ids that are set go into the query; the slots route reads both.
                is ProviderDetailsRoute.CalendarSlots -> navController.navigate(
                    NavigationItem.ServiceOptionSlots.route + listOfNotNull(
                        route.durationId?.let { "optionId=$it" },
                        route.categoryId?.let { "categoryId=$it" },
                    ).joinToString("&", prefix = "?").takeIf { it != "?" }.orEmpty()
                )
                is ProviderDetailsRoute.MapLocation -> onMapClicked(route.lat, route.lng)
                // This branch and Share, LogInOrRegister, CheckIn and CheckLocationPermission only
                // call the host's callbacks; nothing moves inside this graph.
                ProviderDetailsRoute.GoToBookings -> onMyBookingClick()
                // Builds the action from the controller and context, then invokes it at once, on
                // every GoBack.
                ProviderDetailsRoute.GoBack -> PopOrFinishAction(navController, context)()
                ProviderDetailsRoute.Share -> onSharedApp()
                ProviderDetailsRoute.LogInOrRegister -> onLogInRegisterClicked()
                // Like GoBack, the top-up action is built and invoked straight away, using only
                // the nav controller.
                ProviderDetailsRoute.TopUps -> NavigateToTopUpAction(navController)()
                // AllServices and GalleryPlayer go to fixed routes in this graph with no
                // arguments. Those screens therefore rely on the shared view model for their data.
                ProviderDetailsRoute.AllServices -> navController.navigate(NavigationItem.AllServices.route)
                ProviderDetailsRoute.GalleryPlayer -> navController.navigate(NavigationItem.GalleryPlayer.route)
                ProviderDetailsRoute.CheckIn -> onCheckInClicked()
                ProviderDetailsRoute.CheckLocationPermission -> onCheckLocationPermission()
            }
        },
        onEventIntent = branchDetailsViewModel::handleIntent,
    )
}
