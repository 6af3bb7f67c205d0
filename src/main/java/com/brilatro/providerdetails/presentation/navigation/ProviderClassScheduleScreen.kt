/*
 * Builds the class schedule destination. It reads the optional service option and category
 * arguments from the back stack entry, obtains a ClassViewModel through Hilt, and collects three
 * of its state flows. It then renders VisitsSchedule, taking branch and provider fields from the
 * shared BranchDetailsViewModel. Every user action is a small callback object built here that
 * forwards to ClassViewModel, NewAccountViewModel or the nav controller, and new instances are
 * created on each recomposition.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.providerdetails.presentation.screen.schedule.VisitsSchedule
import com.brilatro.providerdetails.presentation.screen.schedule.VisitsShowingType
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

class ProviderClassScheduleScreen(
    private val branchDetailsViewModel: BranchDetailsViewModel,
    private val branchId: Int,
    private val onLogInRegisterClicked: () -> Unit,
    private val accountViewModel: NewAccountViewModel,
    private val navController: NavHostController,
    private val context: Context
    ) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The route declares both ids as nullable strings; a missing one, or one that is not a
        // number or is 0, becomes null. For example, categoryId "4" gives 4, while "0" gives null.
        val serviceOptionId = navBackStackEntry.arguments?.getString("optionId")?.toIntOrNull()?.takeIf { it != 0 }
        val categoryId = navBackStackEntry.arguments?.getString("categoryId")?.toIntOrNull()?.takeIf { it != 0 }
        // hiltViewModel() returns the instance owned by the current ViewModelStoreOwner, so the
        // instance survives recomposition and every callback below shares it.
        val classViewModel: ClassViewModel = hiltViewModel()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new value recomposes VisitsSchedule.
        val branchClassesUiState by classViewModel.branchClasses.collectAsStateWithLifecycle()
        val classCreditsSummaryState by classViewModel.classCreditsSummary.collectAsStateWithLifecycle()
        val classBookingUiState by classViewModel.classBookingUiState.collectAsStateWithLifecycle()

        VisitsSchedule(
            type = if (serviceOptionId != null) VisitsShowingType.SelectTime else VisitsShowingType.ClassPreview,
            userSubscriptionType = branchDetailsViewModel.branchDetails.userSubscriptionType,
            branchId = branchId,
            branchName = branchDetailsViewModel.branchDetails.mainDetails.branchName,
            providerName = branchDetailsViewModel.branchDetails.mainDetails.providerName,
            providerLogo = branchDetailsViewModel.branchDetails.mainDetails.providerLogo,
            classesUiState = branchClassesUiState,
            onRefreshDetails = RefreshProviderAndAccount(branchDetailsViewModel, accountViewModel),
            onLoadClasses = ClassesSearchAction(classViewModel, branchId, serviceOptionId),
            classCreditsSummaryUiState = classCreditsSummaryState,
            classBookingUiState = classBookingUiState,
            onBookClassClick = CalculateClassCreditsAction(classViewModel, branchId),
            onConfirmBookClass = BookClassAction(classViewModel, branchId),
            clearClassBookUiState = ClearCreditSummaryAction(classViewModel),
            onSuccessBooking = SuccessBookingNavigationAction(navController, accountViewModel),
            onTopUpNowClicked = TopUpNavigationAction(navController),
            onLogInRegisterClicked = onLogInRegisterClicked,
            onBackPressed = PopOrFinishAction(navController, context)
        )
    }
}
