/*
 * The class-slots destination of the search graph: the schedule of one branch, taken from the
 * destination's query arguments, with booking through ClassViewModel. Back pops this destination,
 * and leaves the search only when nothing is left to pop.
 */
package com.brilatro.search.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.providerdetails.presentation.screen.schedule.VisitsSchedule
import com.brilatro.providerdetails.presentation.screen.schedule.VisitsShowingType
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

/**
 * Everything this destination needs is read from the current back stack entry's query arguments,
 * or comes from the passed account view model or a ClassViewModel.
 */
@Composable
fun ServiceOptionSlotsContent(
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onBackPressed: () -> Unit,
    accountViewModel: NewAccountViewModel,
    navController: NavHostController,
) {
    // If the entry has no arguments, branchId falls back to 0 and the three branch texts become
    // empty strings.
    val arguments = navController.currentBackStackEntry?.arguments
    // getInt also returns 0 when the key is absent, so a missing branchId and a branchId of 0 look
    // the same.
    val branchId = arguments?.getInt("branchId") ?: 0
    // 0 is the argument default and means that no option was chosen.
    val serviceOptionId = arguments?.getInt("optionId")?.takeIf { it != 0 }
    // hiltViewModel() takes its store from the current back stack entry, so each visit to this
    // destination gets its own ClassViewModel. The account view model is shared, because the host
    // passes it in.
    val classViewModel: ClassViewModel = hiltViewModel()
    // The subscription state only chooses the UserSubscriptionType below. A state that is neither
    // package nor credit counts as not subscribed.
    val subscriptionUiState by accountViewModel.subscriptionUiState.collectAsStateWithLifecycle()
    val branchClassesUiState by classViewModel.branchClasses.collectAsStateWithLifecycle()
    val classCreditsSummaryState by classViewModel.classCreditsSummary.collectAsStateWithLifecycle()
    val classBookingUiState by classViewModel.classBookingUiState.collectAsStateWithLifecycle()
    // popBackStack returns false when no entry is left to pop. In that case onBackPressed leaves
    // the search. Both the back action and a successful booking end here.
    val popOrLeave = {
        if (!navController.popBackStack()) onBackPressed()
    }

    // With optionId 12, the schedule opens as SelectTime and getClasses is asked for option 12.
    // With no optionId, it opens as ClassPreview and getClasses receives null. Booking takes two
    // steps: calculateClassCredits first, then bookClass on confirm.
    VisitsSchedule(
        type = if (serviceOptionId != null) VisitsShowingType.SelectTime else VisitsShowingType.ClassPreview,
        userSubscriptionType = when (subscriptionUiState) {
            is SubscriptionUiState.PackageSubscriptionState -> UserSubscriptionType.PackageSubscription
            is SubscriptionUiState.CreditSubscriptionState -> UserSubscriptionType.CreditSubscription
            else -> UserSubscriptionType.NotSubscribed
        },
        branchId = branchId,
        branchName = arguments?.getString("branchName").orEmpty(),
        providerName = arguments?.getString("providerName").orEmpty(),
        providerLogo = arguments?.getString("providerLogo").orEmpty(),
        classesUiState = branchClassesUiState,
        onRefreshDetails = { accountViewModel.loadUserProfile() },
        onLoadClasses = { date -> classViewModel.getClasses(branchId, date, serviceOptionId) },
        classCreditsSummaryUiState = classCreditsSummaryState,
        classBookingUiState = classBookingUiState,
        onBookClassClick = { branchClass, _ -> classViewModel.calculateClassCredits(branchClass, branchId) },
        onConfirmBookClass = { branchClass, _ -> classViewModel.bookClass(branchClass, branchId) },
        clearClassBookUiState = { classViewModel.clearCreditSummaryUiState() },
        onSuccessBooking = {
            accountViewModel.loadUserProfile()
            popOrLeave()
        },
        onTopUpNowClicked = onTopUpNowClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onBackPressed = popOrLeave,
    )
}
