/*
 * Shows a paged list of past bookings and opens a detail sheet when one is tapped. BookingsHistory
 * builds two sheet launchers, one for classes and one for services, and picks between them by the
 * tapped item's type. BodyContent reads the paging load states to choose what fills the
 * pull-to-refresh area: a skeleton, an error screen, the empty state or the list.
 * BookingHistoryItem draws one card per loaded item. The sheet host comes from the caller through
 * showBottomSheet, which hands each sheet's content a dismiss callback.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brilatro.R
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.screen.PullToRefreshLayout
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.skeleton.BookingsSkeleton
import com.brilatro.providerdetails.presentation.components.classes.NoClasses
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay
import com.brilatro.providerdetails.presentation.screen.extraservices.BranchServiceDetails
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun BookingsHistory(
    bookedClasses: LazyPagingItems<BookedClass>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    showCredits: Boolean,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onProviderCardClicked: (String) -> Unit,
    onExploreClicked: () -> Unit,
    showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit,
    onBackPressed: () -> Unit
) {
    // The check-in text is read inside the sheet content rather than out here because
    // stringResource needs a composable scope, which only the sheet lambda gives. showCredits is
    // passed as the overlay's showCredits flag.
    val showClassDetails = { classId: Int ->
        showBottomSheet { dismiss ->
            val checkInInstruction = stringResource(R.string.providerArrivalCheckInInstructions)
            // Top-up first dismisses the sheet and only then calls onTopUpNowClicked, so the sheet
            // is closed before the caller acts. The provider id is turned into a String because
            // onProviderCardClicked takes one.
            ClassDetailsOverlay(
                bookedClassId = classId,
                showCredits = showCredits,
                arrivalCheckInInstructions = checkInInstruction,
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = {
                    dismiss()
                    onTopUpNowClicked()
                },
                onProviderCardClicked = { providerId ->
                    onProviderCardClicked(providerId.toString())
                },
                onDismiss = dismiss
            )
        }
    }

    // Same shape as the class sheet, but BranchServiceDetails receives no auth flag.
    val showServiceDetails = { classId: Int ->
        showBottomSheet { dismiss ->
            val checkInInstruction = stringResource(R.string.providerArrivalCheckInInstructions)
            BranchServiceDetails(
                bookedClassId = classId,
                arrivalCheckInInstructions = checkInInstruction,
                onProviderCardClicked = { providerId ->
                    onProviderCardClicked(providerId.toString())
                },
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = {
                    dismiss()
                    onTopUpNowClicked()
                },
                onDismiss = dismiss
            )
        }
    }

    // Only Class and Service items open a sheet; a tap on any other BookedClassType does nothing.
    val onItemClick: (BookedClass) -> Unit = {
        when (it.type) {
            BookedClassType.Class -> showClassDetails(it.id)
            BookedClassType.Service -> showServiceDetails(it.id)
            else -> {

            }
        }
    }

    BodyContent(
        bookedClasses = bookedClasses,
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        onBookedClicked = onItemClick,
        onBackPressed = onBackPressed,
        onExploreClicked = onExploreClicked
    )
}

@Composable
private fun BodyContent(
    bookedClasses: LazyPagingItems<BookedClass>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onBookedClicked: (BookedClass) -> Unit,
    onBackPressed: () -> Unit,
    onExploreClicked: () -> Unit
) {
    // The Scaffold's inner padding keeps the content below the top bar, and a 16-unit horizontal
    // inset is added on top of it.
    Scaffold(modifier = Modifier
        .fillMaxSize(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.booking_History),
                onLeftIconClick = { onBackPressed() }
            )
        }
    ) { paddingValues ->
        val modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = spacing16)
        PullToRefreshLayout(modifier, isRefreshing, onRefresh) {
            // Loaded rows always stay on screen; otherwise the append state decides first and the
            // refresh state only matters when the list is empty
            if (bookedClasses.itemCount > 0) {
                BookingHistoryItem(bookedClasses = bookedClasses, onBookedClicked)
            } else when (bookedClasses.loadState.append) {
                is LoadState.Loading -> {
                    // While a page is loading and no rows are loaded yet, the skeleton fills the area.
                    BookingsSkeleton()
                }

                is LoadState.Error -> ErrorScreen(
                    errorMsg = (bookedClasses.loadState.append as LoadState.Error).error.message,
                    modifier = Modifier.verticalScroll(rememberScrollState())
                )

                is LoadState.NotLoading -> {
                    // Once items exist they are shown even while a refresh is running, so a
                    // pull-to-refresh keeps the old rows on screen.
                    if (bookedClasses.itemCount > 0) {
                        BookingHistoryItem(bookedClasses = bookedClasses, onBookedClicked)
                    } else {
                        // With no items, a finished refresh means the history is truly empty, a
                        // failed one shows its error, and a refresh still loading shows the
                        // skeleton.
                        when (bookedClasses.loadState.refresh) {
                            is LoadState.NotLoading -> {
                                NoClasses(
                                    image = R.drawable.no_classes,
                                    title = stringResource(R.string.bookings_history_no_classes),
                                    desc = stringResource(R.string.bookings_history_no_classes_des),
                                    buttonText = stringResource(R.string.explore_gyms),
                                    icon = false,
                                    onClick = onExploreClicked
                                )
                            }

                            is LoadState.Error -> {
                                ErrorScreen(
                                    errorMsg = (bookedClasses.loadState.refresh as LoadState.Error).error.message,
                                    modifier = Modifier.verticalScroll(rememberScrollState())
                                )
                            }

                            else -> BookingsSkeleton()
                        }

                    }
                }
            }
        }
    }
}

@Composable
fun BookingHistoryItem(bookedClasses: LazyPagingItems<BookedClass>, onBookedClicked: (BookedClass) -> Unit) {

    LazyColumn (
        modifier = Modifier.padding(top = spacing12),
    ){
        // Reading bookedClasses[index] tells the paging library that the row was accessed, which
        // is what triggers loading of later pages. Null placeholders render nothing.
        items(bookedClasses.itemCount) { index ->
            bookedClasses[index]?.let {
                // The bottom padding on each card spaces the rows apart, and a tap passes that
                // card's BookedClass up to onItemClick.
                BookingCard(
                    modifier = Modifier.padding(bottom = spacing16),
                    bookedClass = it,
                    onBookClicked = { bookedClass -> onBookedClicked(bookedClass) }
                )
            }
        }
    }
}
