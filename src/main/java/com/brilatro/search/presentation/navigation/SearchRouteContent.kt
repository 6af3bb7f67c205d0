/*
 * The search destination of the search graph: shows SearchScreen with the state the host collects
 * and turns a result's "show more" into navigation. A class result opens the branch's class slots;
 * any other result first asks for the branch's services and then opens the all-services list.
 * Branch texts travel as encoded query arguments.
 */
package com.brilatro.search.presentation.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.providerdetails.presentation.navigation.NavigationItem
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.search.presentation.screens.SearchScreen

/**
 * All search data arrives as ready UI state. The only objects this function acts on itself are
 * navController, for moving to the next destination, and providerServicesViewModel, for starting
 * the services load.
 */
@Composable
fun SearchRouteContent(
    genderCityInfo: Pair<GenderType, String>,
    searchPartialReference: (String, Int?, List<Int>?, SearchFilterInfo?) -> Unit,
    onDeleteRecentlySearch: (String?) -> Unit,
    onGymClicked: (Int) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    showBottomSheet: (@Composable (onDismiss: () -> Unit) -> Unit) -> Unit,
    onBackPressed: () -> Unit,
    trendingUiState: DataRetrieveUiState<List<BranchData>>,
    categoriesUiState: DataRetrieveUiState<List<SearchFilterTab>>,
    searchResultsUiState: DataRetrieveUiState<List<SearchResultData>>,
    recentlySearches: List<String>,
    subscriptionUiState: SubscriptionUiState,
    navController: NavHostController,
    providerServicesViewModel: ProviderServicesViewModel,
) {
    // genderCityInfo is split here: first is the gender and second is the city name shown by the
    // screen.
    SearchScreen(
        gender = genderCityInfo.first,
        cityName = genderCityInfo.second,
        trendingUiState = trendingUiState,
        recentlySearch = recentlySearches,
        categoriesUiState = categoriesUiState,
        searchResultsUiState = searchResultsUiState,
        // Branch access limits apply to package members only.
        showAccessWarning = subscriptionUiState is SubscriptionUiState.PackageSubscriptionState,
        onSearchClick = searchPartialReference,
        onClearSearch = {},
        onDeleteRecentlySearch = onDeleteRecentlySearch,
        onShowMoreClicked = { branchData, isClass ->
            val arguments = "?branchId=${branchData.gymId}" +
                "&branchName=${Uri.encode(branchData.branchName)}" +
                "&providerName=${Uri.encode(branchData.providerName)}" +
                "&providerLogo=${Uri.encode(branchData.providerLogo)}"
            if (isClass) {
                // No optionId is added to a class result's route. ServiceOptionSlotsContent then
                // reads 0, treats that as no option and opens the class preview.
                navController.navigate(SearchNavigationItem.ServiceOptionSlots.route + arguments)
            } else {
                // AllServicesContent only collects extraServices and never starts a load itself.
                // That is why the request for this branch is made here, before navigating.
                providerServicesViewModel.getBranchAllServices(branchData.gymId)
                // This route comes from the provider-details NavigationItem, not
                // SearchNavigationItem. Branch texts are encoded so that, for example, "Gym & Spa"
                // travels as "Gym%20%26%20Spa" and its "&" does not split the query.
                navController.navigate(NavigationItem.AllServices.route + arguments)
            }
        },
        onGymClicked = onGymClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        showBottomSheet = showBottomSheet,
        onBackPressed = onBackPressed,
    )
}
