/*
 * Builds a two-screen navigation graph for bookings: an upcoming-bookings home screen and a paged
 * history screen, both fed by the same BookingsViewModel, with profile state from
 * NewAccountViewModel. Each destination collects its view model flows into Compose state only
 * while it is composed and forwards most user actions to the caller's callbacks unchanged. The
 * home screen's view-all action pushes the history route onto a controller owned by this
 * composable, and the history back action pops it, finishing the activity when nothing is left to
 * pop.
 */
package com.brilatro.mybooking.presentation.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.presentation.screen.NavHostAnimated
import com.brilatro.mybooking.presentation.screens.BookingsHistory
import com.brilatro.mybooking.presentation.screens.MyBookingsScreen
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel

/**
 * showBottomSheet takes composable sheet content that is handed an onHide callback, so either
 * screen can open a sheet that dismisses itself; canCheckIn reaches only the home screen and
 * showCredits only the history screen.
 */
@Composable
fun BookingsNavHost(
    modifier: Modifier = Modifier,
    viewModel: BookingsViewModel,
    accountViewModel: NewAccountViewModel,
    onItemCheckInClicked: (BookClassCheckInInfo) -> Unit,
    onDirectionClicked: (latitude: String, longitude: String) -> Unit,
    onCallClicked: (String) -> Unit,
    onWhatsappClicked: (String) -> Unit,
    onAddToCalenderClicked: (String, String, String) -> Unit,
    onSupportClicked: () -> Unit,
    onExploreClicked: () -> Unit,
    onProviderCardClicked: (providerUid: String) -> Unit,
    onLoginClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    canCheckIn: Boolean,
    showCredits: Boolean,
    onCheckInClick: () -> Unit,
    showBottomSheet: (@Composable (onHide: () -> Unit) -> Unit) -> Unit
) {
    // Read during composition so the history back handler can later try to finish the hosting
    // activity.
    val context = LocalContext.current
    // Remembered across recompositions and local to this host, so routes pushed here stay apart
    // from any outer navigation graph.
    val bookingsNavController = rememberNavController()
    NavHostAnimated(
        navController = bookingsNavController,
        startDestination = BookingsNavigationItem.HOME.route,
        modifier = modifier
    ) {
        composable(route = BookingsNavigationItem.HOME.route) {
            val upcomingClasses = viewModel.upcomingBookingClasses.collectAsLazyPagingItems()
            val bookedServicesResponse by viewModel.bookedServicesUiState.collectAsState()
            val userProfile by accountViewModel.accountUiState.collectAsState()
            val generatedCheckInCode by viewModel.generatedCheckInCode.collectAsState()
            // isRefreshing is shared with the history screen, so a refresh started on either
            // screen shows the progress indicator on both.
            val refreshing by viewModel.isRefreshing.collectAsState()
            // A null city is shown as an empty string rather than failing.
            val city = viewModel.city ?: ""
            // upcomingClasses and onItemCheckInClicked are passed by position, so they must keep
            // matching the parameter order of MyBookingsScreen. A successful booking reloads
            // bookings with the value it reports and also reloads the profile.
            MyBookingsScreen(
                accountState = userProfile,
                currentCity = city,
                loadBookedClasses = viewModel::loadUserBookings,
                upcomingClasses,
                bookedServices = bookedServicesResponse,
                isRefreshing = refreshing,
                onRefresh = {
                    viewModel.loadUserBookings(it)
                    accountViewModel.loadUserProfile()
                },
                onHistoryClicked = {
                    bookingsNavController.navigate(
                        BookingsNavigationItem.HISTORY.route
                    )
                },
                onItemCheckInClicked,
                onItemSmartCheckIn = viewModel::generateCheckInCode,
                checkInCodeUiState = generatedCheckInCode,
                onDirectionClicked = onDirectionClicked,
                onCallClicked = onCallClicked,
                onWhatsappClicked = onWhatsappClicked,
                onAddToCalenderClicked = onAddToCalenderClicked,
                onSupportClicked = onSupportClicked,
                onExploreClicked = onExploreClicked,
                onProviderCardClicked = onProviderCardClicked,
                onLogInRegisterClicked = onLoginClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                canCheckIn = canCheckIn,
                onScanCheckInClick = onCheckInClick,
                showBottomSheet = showBottomSheet
            )

        }

        composable(route = BookingsNavigationItem.HISTORY.route) {
            // Keyed on Unit, so the history loads once each time this destination enters
            // composition, such as every navigation from the home screen, and not on
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.getBookingsHistory()
            }
            val bookingsHistory = viewModel.bookedClasses.collectAsLazyPagingItems()
            val appRefreshing by viewModel.isRefreshing.collectAsState()

            // Pull-to-refresh calls getBookingsHistory(true), unlike the initial load. A failed
            // pop means this destination is the only entry, and the cast leaves the activity open
            // when the context is not an Activity.
            BookingsHistory(
                bookedClasses = bookingsHistory,
                isRefreshing = appRefreshing,
                onRefresh = {
                    viewModel.getBookingsHistory(true)
                },
                showCredits = showCredits,
                onLogInRegisterClicked = onLoginClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onProviderCardClicked = onProviderCardClicked,
                onExploreClicked = onExploreClicked,
                showBottomSheet = showBottomSheet,
                onBackPressed = {
                    if (!bookingsNavController.popBackStack()) {
                        // If there's no more back stack entries, close the activity
                        (context as? Activity)?.finish()
                    }
                }
            )
        }



    }
}
