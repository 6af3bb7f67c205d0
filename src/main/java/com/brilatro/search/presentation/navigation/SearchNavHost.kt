/*
 * Hosts the search feature's own navigation graph, with three screens: search, service option
 * slots and all services. It builds one nav controller and hands it to every screen so each can
 * move to the others. The search screen's state comes from flows on SearchViewModel and
 * NewAccountViewModel, collected here and passed down as plain values. The same
 * ProviderServicesViewModel instance goes to the search and all-services screens, so state one of
 * them sets is seen by the other. Leaving the feature, logging in and topping up are left to the
 * caller's lambdas.
 */
package com.brilatro.search.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.presentation.screen.NavHostAnimated
import com.brilatro.providerdetails.presentation.navigation.NavigationItem
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel
import com.brilatro.search.presentation.viewmodel.SearchViewModel

/**
 * showBottomSheet takes a composable that itself receives an onDismiss callback, so the caller
 * decides where the sheet is shown and the sheet can close itself.
 */
@Composable
fun SearchNavHost(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = hiltViewModel(),
    accountViewModel: NewAccountViewModel = hiltViewModel(),
    providerServicesViewModel: ProviderServicesViewModel = hiltViewModel(),
    onGymClicked: (Int) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    showBottomSheet: (@Composable (onDismiss: () -> Unit) -> Unit) -> Unit,
    onBackPressed: () -> Unit
) {
    // Remembered across recompositions, so the back stack survives while this host stays in
    // composition.
    val navController = rememberNavController()

    val subscriptionUiState by accountViewModel.subscriptionUiState.collectAsState()

    // A plain call, not a collected flow, so the value is read again each time this function
    // recomposes.
    val genderCityInfo: Pair<GenderType, String> = viewModel.loadGenderCityInfo()

    // Each collectAsState turns a flow into Compose state, so a new emission recomposes this host
    // and passes fresh values to the search screen.
    val trendingUiState by viewModel.trendingUiState.collectAsState()
    val categoriesUiState by viewModel.categoriesUiState.collectAsState()

    val recentlySearches by viewModel.recentlySearches.collectAsState()
    val searchResultUiState by viewModel.searchResultUiState.collectAsState()

    // The search screen is the first destination, so the back stack always starts with it.
    NavHostAnimated(
        navController = navController,
        startDestination = SearchNavigationItem.Search.route,
        modifier = modifier,
    ) {
        composable(route = SearchNavigationItem.Search.route) {
            SearchRouteContent(
                genderCityInfo = genderCityInfo,
                searchPartialReference = viewModel::getSearchResults,
                onDeleteRecentlySearch = viewModel::deleteRecentSearch,
                onGymClicked = onGymClicked,
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                showBottomSheet = showBottomSheet,
                onBackPressed = onBackPressed,
                trendingUiState = trendingUiState,
                categoriesUiState = categoriesUiState,
                searchResultsUiState = searchResultUiState,
                recentlySearches = recentlySearches,
                subscriptionUiState = subscriptionUiState,
                navController = navController,
                providerServicesViewModel = providerServicesViewModel,
            )
        }

        // The route is a pattern for query-style arguments. For example, navigating to the route
        // with "?branchId=5&branchName=Downtown&providerName=Muv&providerLogo=logo.png" gives
        // branchId 5 as an Int and the other three as strings.
        composable(
            route =
                SearchNavigationItem.ServiceOptionSlots.route +
                    "?branchId={branchId}&branchName={branchName}&providerName={providerName}&providerLogo={providerLogo}&optionId={optionId}",
            arguments =
                listOf(
                    navArgument("branchId") { type = NavType.IntType },
                    navArgument("branchName") { type = NavType.StringType },
                    navArgument("providerName") { type = NavType.StringType },
                    navArgument("providerLogo") { type = NavType.StringType },
                    navArgument("optionId") { type = NavType.IntType; defaultValue = 0 },
                ),
        ) {
            // Receives the same accountViewModel whose subscription state the search screen reads.
            ServiceOptionSlotsContent(
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onBackPressed = onBackPressed,
                accountViewModel = accountViewModel,
                navController = navController,
            )
        }

        // Uses the all-services route from the provider-details navigation items, with the same
        // query pattern and argument types as the slots route.
        composable(
            route =
                NavigationItem.AllServices.route +
                    "?branchId={branchId}&branchName={branchName}&providerName={providerName}&providerLogo={providerLogo}",
            arguments =
                listOf(
                    navArgument("branchId") { type = NavType.IntType },
                    navArgument("branchName") { type = NavType.StringType },
                    navArgument("providerName") { type = NavType.StringType },
                    navArgument("providerLogo") { type = NavType.StringType },
                    navArgument("optionId") { type = NavType.IntType; defaultValue = 0 },
                ),
        ) {
            // Gets the same providerServicesViewModel as the search screen, not a new one scoped
            // to this destination.
            AllServicesContent(
                providerServicesViewModel = providerServicesViewModel,
                onBackPressed = onBackPressed,
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                navController = navController,
            )
        }
    }
}
