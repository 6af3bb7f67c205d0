/*
 * Hosts the provider-details flow as an animated navigation graph covering branch details,
 * gallery, service slot picker, all services, booking success and top-up. One
 * BranchDetailsViewModel, one ProviderServicesViewModel and one NewAccountViewModel come from the
 * caller's scope and are passed into every destination that needs them, so state set on one screen
 * is still there after moving to another. A pixel-based toolbar state is built once here and
 * handed to the details screen, while a destination listener reports the collapsed state to the
 * caller on each navigation. Back actions inside the graph use navigateUp, and all other exits go
 * through the caller's callbacks.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.presentation.screen.NavHostAnimated
import com.brilatro.providerdetails.presentation.utils.rememberToolbarState
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel
import com.brilatro.uicomponent.foundation.sizing.sizing128

@ExperimentalMaterial3Api
@ExperimentalLayoutApi
@Composable
fun ProviderNavHost(
    modifier: Modifier = Modifier,
    branchDetailsViewModel: BranchDetailsViewModel = hiltViewModel(),
    servicesViewModel: ProviderServicesViewModel = hiltViewModel(),
    accountViewModel: NewAccountViewModel = hiltViewModel(),
    branchId: Int,
    focusOnBooking: Boolean,
    onCollapsed: (Boolean) -> Unit,
    onThreeDClicked: (trackingCode: String) -> Unit,
    onCheckLocationPermission: () -> Unit,
    permissionState: PermissionState,
    onMapClicked: (latitude: Double, longitude: Double) -> Unit,
    onCheckInClicked: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    openCheckOutScreen: (Double) -> Unit,
    onSharedApp: () -> Unit,
    onMyBookingClick: () -> Unit,
    startDestination: String = NavigationItem.Details.route + "/{branchId}",
) {
    // Integer division in dp, so an 800 dp tall screen gives 266 dp as the fully expanded toolbar
    // height.
    val toolbarHeightMax =
        (LocalConfiguration.current.screenHeightDp / 3).dp

    val context = LocalContext.current

    val navController = rememberNavController()

    val density = LocalDensity.current

    // The range is in pixels, from sizing128 up to a third of the screen height; at density 2.0
    // the 800 dp example gives an upper bound of 532 px.
    val toolbarState = rememberToolbarState(
        toolbarHeightRange =
        with(density) { sizing128.roundToPx()..toolbarHeightMax.roundToPx() },
    )

    // Reports the toolbar as collapsed outside the details screen or when it is fully collapsed there
    val destListener = remember(onCollapsed, toolbarState) {
        // Keyed on onCollapsed and toolbarState, so a new callback or a new state instance builds
        // a new listener instead of reusing one that holds old references.
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val rootSheetRoute = destination.route?.contains(NavigationItem.Details.route) ?: false

            // Progress is read only at the moment of the change. A null route, or one whose text
            // does not contain the details route, always reports collapsed. On the details route,
            // only a progress of exactly 0f counts as collapsed.
            onCollapsed(!rootSheetRoute || toolbarState.progress == 0f)
        }
    }

    // Registers the remembered listener on this controller, so destination changes run the check
    // above.
    DisposableEffect(navController, destListener) {
        navController.addOnDestinationChangedListener(destListener)
        onDispose { navController.removeOnDestinationChangedListener(destListener) }
    }

    NavHostAnimated(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable(
            route = NavigationItem.Details.route + "/{branchId}",
            arguments = listOf(
                navArgument(name = "branchId") {
                    // The start route keeps the literal {branchId} placeholder, so this argument
                    // falls back to the default. The details screen still gets branchId from the
                    // function parameter, not from the back stack entry.
                    defaultValue = branchId
                    type = NavType.IntType
                },
            ),
        ) {
            BranchDetailRoute(
                navController = navController,
                branchDetailsViewModel = branchDetailsViewModel,
                toolbarState = toolbarState,
                onCollapsed = onCollapsed,
                onThreeDClicked = onThreeDClicked,
                permissionState = permissionState,
                focusOnBooking = focusOnBooking,
                viewModel = accountViewModel,
                branchId = branchId,
                context = context,
                onSharedApp = onSharedApp,
                onCheckLocationPermission = onCheckLocationPermission,
                onLogInRegisterClicked = onLogInRegisterClicked,
                onCheckInClicked = onCheckInClicked,
                onMapClicked = onMapClicked,
                onMyBookingClick = onMyBookingClick,
            )
        }

        composable(
            route = NavigationItem.GalleryPlayer.route,
        ) {
            // The gallery reads the pictures and the start index from the same details view
            // model the details screen uses.
            ProviderGalleryContent(branchDetailsViewModel, navController, context)(this, it)
        }

        composable(
            route = NavigationItem.ServiceOptionSlots.route +
                "?optionId={optionId}&categoryId={categoryId}",
            arguments = listOf(
                navArgument(name = "optionId") {
                    // Both ids are optional nullable strings, so this route matches whether
                    // either, both or neither query parameter is present. The route content below
                    // reads them from the entry as numbers.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument(name = "categoryId") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
            ),
        ) {
            ProviderClassScheduleScreen(
                branchDetailsViewModel, branchId, onLogInRegisterClicked, accountViewModel, navController, context,
            )(this, it)
        }

        composable(route = NavigationItem.AllServices.route) {
            // Gets both the shared details view model and the services view model, together with
            // branchId from the parameter.
            BranchDetailsNavContent(
                branchDetailsViewModel, servicesViewModel, onLogInRegisterClicked, branchId, navController, context,
            )(this, it)
        }
        // Success booking has no back action here and leaves only the caller's booking callback as
        // its way out.
        composable(route = NavigationItem.SuccessBooking.route) {
            SuccessBookingContent(accountViewModel, onMyBookingClick)(this, it)
        }

        // Top-up passes the amount to openCheckOutScreen as a Double and returns with navigateUp.
        composable(route = NavigationItem.TopUp.route) {
            TopUpsContent(accountViewModel, openCheckOutScreen, navController)(this, it)
        }
    }
}
