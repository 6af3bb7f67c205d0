/*
 * The all-services destination of the search graph: the services of one branch, taken from the
 * destination's query arguments, as loaded into ProviderServicesViewModel. Choosing an option opens
 * the slots destination for that option; back pops this destination, and leaves the search only
 * when nothing is left to pop.
 */
package com.brilatro.search.presentation.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.brilatro.R
import com.brilatro.providerdetails.presentation.screen.extraservices.BranchAllServicesScreen
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel

@Composable
fun AllServicesContent(
    providerServicesViewModel: ProviderServicesViewModel,
    onBackPressed: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    navController: NavHostController,
) {
    val arguments = navController.currentBackStackEntry?.arguments
    val branchId = arguments?.getInt("branchId") ?: 0
    val branchName = arguments?.getString("branchName").orEmpty()
    val providerName = arguments?.getString("providerName").orEmpty()
    val providerLogo = arguments?.getString("providerLogo").orEmpty()
    val extraServices by providerServicesViewModel.extraServices.collectAsStateWithLifecycle()

    BranchAllServicesScreen(
        servicesUiState = extraServices,
        branchId = branchId,
        branchName = branchName,
        providerName = providerName,
        providerLogo = providerLogo,
        cancellationPolicy = "",
        arrivalCheckInInstructions = stringResource(id = R.string.providerArrivalCheckInInstructions),
        onCloseClick = {
            if (!navController.popBackStack()) onBackPressed()
        },
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        onBookExtraServiceClicked = { optionId ->
            navController.navigate(
                SearchNavigationItem.ServiceOptionSlots.route +
                    "?branchId=$branchId" +
                    "&branchName=${Uri.encode(branchName)}" +
                    "&providerName=${Uri.encode(providerName)}" +
                    "&providerLogo=${Uri.encode(providerLogo)}" +
                    "&optionId=$optionId"
            )
        },
    )
}
