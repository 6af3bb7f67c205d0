/*
 * Renders the bookings tab. Guests see a login prompt. Logged-in users see a header, an optional
 * check-in button, a paged list of booked classes and a separate list of booked services.
 * MyBookingsScreen picks the branch from the account state, starts loading once a user is logged
 * in, and builds the lambdas that open sheets through the caller's showBottomSheet host.
 * MyBookingsBodyContent chooses between error, skeleton, empty and list views from the paging load
 * states. Sheets can open further sheets: the booked-item sheet opens class or service details,
 * and every check-in goes through the same smartCheckIn lambda.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.brilatro.R
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.screen.PullToRefreshLayout
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.ProviderCallOptions
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.presentation.components.classes.NoClasses
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing28
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.mybooking.presentation.skeleton.BookingsSkeleton

/**
 * Holds no data of its own apart from the call overlay flag. Bookings, paging items and check-in
 * code state come in as parameters, and every user action is reported back through a callback, so
 * the caller owns loading and navigation.
 */
@Composable
fun MyBookingsScreen(
    accountState: AccountUiState,
    currentCity: String,
    loadBookedClasses: () -> Unit,
    bookedClasses: LazyPagingItems<BookedClass>,
    bookedServices: DataRetrieveUiState<List<BookedClass>>,
    isRefreshing: Boolean,
    onRefresh: (Boolean) -> Unit,
    onHistoryClicked: () -> Unit,
    onItemScanCheckIn: (BookClassCheckInInfo) -> Unit,
    onItemSmartCheckIn: (branchId: Int, bookingId: Int) -> Unit,
    checkInCodeUiState: DataRetrieveUiState<CheckInGeneratedCode> = DataRetrieveUiState.InitialUiState,
    onDirectionClicked: (latitude: String, longitude: String) -> Unit,
    onCallClicked: (phone: String) -> Unit,
    onWhatsappClicked: (whatsappNumber: String) -> Unit,
    onAddToCalenderClicked: (title: String, startTime: String, endTime: String) -> Unit,
    onSupportClicked: () -> Unit,
    onExploreClicked: () -> Unit,
    onProviderCardClicked: (providerId: String) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    canCheckIn: Boolean,
    onScanCheckInClick: () -> Unit,
    showBottomSheet: (@Composable (dismissSheet: () -> Unit) -> Unit) -> Unit = {},
) {
    // While this holds options, CallOverlay is drawn over the screen. Dismissing the overlay sets
    // it back to null, which removes the overlay on the next recomposition.
    var callDetailsOverlay by remember { mutableStateOf<ProviderCallOptions?>(null) }
    val currentCheckInCodeUiState by rememberUpdatedState(checkInCodeUiState)

    // Load booked classes
    LaunchedEffect(accountState) {
        // The effect is keyed on accountState, so it runs again whenever a different state value
        // arrives. Switching from guest to logged in starts the load, while guests never trigger
        // it.
        if (accountState is AccountUiState.LoggedInUserState) {
            loadBookedClasses()
        }
    }

    // Routes check-in by entry type. For smart entry, onItemSmartCheckIn is called before the
    // sheet opens, so the code request is already under way when CheckInBottomSheet renders
    // checkInCodeUiState. Any other booking is handed whole to onItemScanCheckIn.
    val smartCheckIn = { bookedClass: BookClassCheckInInfo ->
        if (bookedClass.isSmartEntry) {
            onItemSmartCheckIn(bookedClass.branchId, bookedClass.id)
            // The sheet also receives onItemSmartCheckIn as onClassCheckIn, so it can request a
            // code again itself, and it receives onRefresh so it can reload the lists.
            showBottomSheet { dismissSheet ->
                CheckInBottomSheet(
                    bookedItem = bookedClass,
                    onBooking = currentCheckInCodeUiState,
                    onClassCheckIn = onItemSmartCheckIn,
                    onRefresh = onRefresh,
                    dismissSheet = dismissSheet
                )
            }
        } else {
            onItemScanCheckIn(bookedClass)
        }
    }

    // Helper to show Class details bottom sheet
    val showClassDetails: (Int) -> Unit = { bookedClassId ->
        showBottomSheet { dismissSheet ->
            ClassDetailsBottomSheet(
                bookedClassId = bookedClassId,
                onRefresh = onRefresh,
                onItemCheckIn = smartCheckIn,
                onLoginRegister = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onProviderCardClicked = onProviderCardClicked,
                dismissSheet = dismissSheet
            )
        }
    }

    // Helper to show service details bottom sheet
    val showServiceDetails: (Int) -> Unit = { bookedServiceId ->
        showBottomSheet { dismissSheet ->
            ServiceDetailsBottomSheet(
                bookedServiceId = bookedServiceId,
                onRefresh = onRefresh,
                onItemCheckIn = smartCheckIn,
                onProviderCardClicked = onProviderCardClicked,
                onLoginRegister = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                dismissSheet = dismissSheet
            )
        }
    }

    // Any account state other than guest or logged in renders nothing here, although the call
    // overlay below can still appear.
    when (accountState) {
        AccountUiState.GuestUserState -> Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The arguments are positional and must stay in LoginView's order: the login callback
            // first, then the city.
            LoginView(
                onLogInRegisterClicked,
                currentCity
            )
        }

        is AccountUiState.LoggedInUserState -> {
            // This shadows the parameter with a plain list. Loading, error and initial states all
            // become an empty list, so a failed service fetch only hides the services section and
            // never shows an error.
            val bookedServices = if (bookedServices is DataRetrieveUiState.SuccessUiState) {
                bookedServices.data
            } else {
                emptyList()
            }

            // The arguments are positional and follow MyBookingsBodyContent's parameter order. A
            // refresh from here always passes true to onRefresh. The history lambda ignores the
            // Int the body sends. The last lambda opens BookedClassBottomSheet with
            // showClassDetails and showServiceDetails, so that sheet can stack the detail sheets.
            MyBookingsBodyContent(
                bookedClasses,
                bookedServices,
                isRefreshing,
                { onRefresh(true) },
                currentCity,
                canCheckIn,
                onScanCheckInClick,
                { onHistoryClicked() },
                { onExploreClicked() },
                { bookedClassData ->
                    showBottomSheet { dismissSheet ->
                        BookedClassBottomSheet(
                            bookedClass = bookedClassData,
                            onItemCheckIn = smartCheckIn,
                            onDirectionClicked = onDirectionClicked,
                            onCallClicked = onCallClicked,
                            onWhatsappClicked = onWhatsappClicked,
                            onAddToCalenderClicked = onAddToCalenderClicked,
                            onShowClass = showClassDetails,
                            onShowService = showServiceDetails,
                            onSupportClicked = onSupportClicked,
                            dismissSheet = dismissSheet
                        )
                    }
                }
            )
        }

        else -> {}
    }

    // A choice only reaches its callback when the matching number is present. For example, picking
    // WHATSAPP when whatsapp is null does nothing, and the overlay is not closed by this path.
    callDetailsOverlay?.let { options ->
        CallOverlay(options, {
            callDetailsOverlay = null
        }, {
            when (it) {
                CallOptions.PHONE -> {
                    options.phone?.let { phone ->
                        onCallClicked(phone)
                    }
                }

                CallOptions.WHATSAPP -> {
                    options.whatsapp?.let { whatsapp ->
                        onWhatsappClicked(whatsapp)
                    }
                }
            }
        })
    }
}

/**
 * Lays out the logged-in view. A gradient header holds the title, the city line and a See All
 * button. Below it the content area shows an error, a skeleton, the empty state or the bookings
 * list, depending on paging state.
 */
@Composable
private fun MyBookingsBodyContent(
    items: LazyPagingItems<BookedClass>,
    bookedServices: List<BookedClass>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    city: String,
    canCheckIn: Boolean,
    onCheckInClick: () -> Unit,
    onHistoryClicked: (Int) -> Unit,
    onExploreClicked: () -> Unit,
    onBookedClicked: (
        bookedItem: BookedClass,
    ) -> Unit,
) {
    // The gradient starts at secondary100 at the top and reaches base at 25% of the header height,
    // then stays base. The header Box paints a solid base background underneath it.
    val brush = Brush.verticalGradient(
        0.0f to MaterialTheme.onePassColorsPalette.secondary100,
        0.25f to MaterialTheme.onePassColorsPalette.base,
    )

    // The floating button is added only when canCheckIn is true. Otherwise the slot is empty and
    // the content padding does not reserve space for it.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        floatingActionButton = {
            if (canCheckIn) {
                FloatingActionButton(
                    onClick = onCheckInClick,
                    shape = CircleShape,
                    containerColor = MaterialTheme.onePassColorsPalette.tertiary500
                ) {
                    CheckInFabIcon()
                }
            }
        },
    ) { paddingValues ->
        Column(
            Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.onePassColorsPalette.base)
                    .background(brush = brush),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = spacing16, top = spacing20,
                            end = spacing12, bottom = spacing16,
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the title column all the width the button does not need, so
                    // long city names wrap instead of pushing See All off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = R.string.upcoming_bookings),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.h6
                        )
                        Text(
                            modifier = Modifier
                                .padding(top = spacing4),
                            text = stringResource(R.string.bookings_in, city),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                    // This always sends 0 to onHistoryClicked.
                    OnePassOutlinedButton(
                        onClick = { onHistoryClicked(0) },
                        modifier = Modifier.height(sizing32),
                        shape = RoundedCornerShape(sizing28),
                        contentPadding = PaddingValues(
                            horizontal = spacing12,
                            vertical = spacing8
                        ),
                    ) { SeeAllButtonContent() }
                }
            }
            Box(
                modifier = Modifier
                    .padding(start = spacing16, end = spacing12),
                contentAlignment = Alignment.TopStart
            ) {
                // The outer switch reads the append state, not refresh. Once paged items are
                // shown, the list stays in place while more pages load or fail. With no items,
                // append Loading shows BookingsSkeleton and an append error shows its message.
                val appendState = if (items.itemCount > 0) LoadState.NotLoading(endOfPaginationReached = false) else items.loadState.append
                when (appendState) {
                    is LoadState.Error ->
                        ErrorScreen(errorMsg = (items.loadState.append as LoadState.Error).error.message)

                    LoadState.Loading -> BookingsSkeleton()
                    is LoadState.NotLoading -> {
                        // Either source is enough to show the list. With 0 paged classes but 2
                        // services, Bookings still renders.
                        if (items.itemCount > 0 || bookedServices.isNotEmpty()) {
                            Bookings(
                                items,
                                bookedServices,
                                onBookedClicked,
                                isRefreshing,
                                onRefresh,
                            )
                        } else {
                            // With nothing to show, the refresh state decides the view. Finished
                            // with no data shows the Explore empty state, an error shows its
                            // message, and a refresh still in flight shows the skeleton. For
                            // example, on the first load the append state is NotLoading and
                            // itemCount is 0, so the flow reaches this switch and falls to the
                            // skeleton.
                            when (items.loadState.refresh) {
                                is LoadState.NotLoading -> NoClasses(
                                    image = R.drawable.no_classes,
                                    title = stringResource(id = R.string.bookings_schedule_gym_visits),
                                    desc = stringResource(id = R.string.bookings_schedule_gym_visits_des),
                                    buttonText = stringResource(id = R.string.explore),
                                    icon = false,
                                    onClick = { onExploreClicked() }
                                )

                                is LoadState.Error -> ErrorScreen(
                                    errorMsg = (items.loadState.refresh as LoadState.Error).error.message
                                )

                                else -> BookingsSkeleton()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Wraps the combined list in pull-to-refresh. isRefreshing drives the indicator, and onRefresh
 * fires when the user pulls.
 */
@Composable
fun Bookings(
    bookedClass: LazyPagingItems<BookedClass>,
    bookedServices: List<BookedClass>,
    onBookedClicked: (
        bookedItem: BookedClass,
    ) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    PullToRefreshLayout(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh
    ) {
        LazyColumn {
            // This runs inside the LazyColumn's item scope. The first argument tells BookingsList
            // whether any services exist, and the services are passed before the paged classes.
            BookingsList(
                bookedServices.isNotEmpty(),
                bookedServices,
                bookedClass,
                onBookedClicked
            )
        }
    }
}

/**
 * Builds the guest view. It repeats the logged-in header styling with a gym-specific subtitle and
 * places a login or register prompt in the header box.
 */
@Composable
fun LoginView(
    onLoginClicked: () -> Unit,
    city: String,
) {
    // Same gradient as the logged-in header: secondary100 fading to base by 25% of the height.
    val brush = Brush.verticalGradient(
        0.0f to MaterialTheme.onePassColorsPalette.secondary100,
        0.25f to MaterialTheme.onePassColorsPalette.base,
    )
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.onePassColorsPalette.base)
                    .background(brush = brush),
                contentAlignment = Alignment.TopStart
            ) {
                Box {
                    Row(
                        modifier = Modifier
                            .padding(
                                start = spacing16, top = spacing20,
                                end = spacing12, bottom = spacing16,
                            ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(id = R.string.upcoming_bookings),
                                color = MaterialTheme.onePassColorsPalette.neutral900,
                                style = MaterialTheme.onePassTypography.h6
                            )
                            Text(
                                modifier = Modifier
                                    .padding(top = spacing4),
                                text = stringResource(R.string.gym_bookings_in, city),
                                color = MaterialTheme.onePassColorsPalette.neutral700,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }
                        OnePassOutlinedButton(
                            onClick = { onLoginClicked() },
                            modifier = Modifier.height(sizing32),
                            shape = RoundedCornerShape(sizing28),
                            contentPadding = PaddingValues(
                                horizontal = spacing12,
                                vertical = spacing8
                            ),
                        ) { LoginButtonContent() }
                    }
                    // This prompt's button is where onLoginClicked is invoked, and the image comes
                    // from mipmap resources rather than drawable.
                    NoClasses(
                        image = R.mipmap.colored_calendar,
                        title = stringResource(id = R.string.login_or_register),
                        desc = stringResource(id = R.string.login_or_register_desc),
                        buttonText = stringResource(id = R.string.login_or_register),
                        icon = false,
                        onClick = { onLoginClicked() }
                    )
                }
            }
        }
    }
}
