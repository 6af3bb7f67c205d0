/*
 * Renders a provider branch's details page. It shows a skeleton, an error screen or the loaded
 * body, depending on the branch state. Over the body it can show one modal overlay at a time,
 * chosen by a shared sheet state. Body callbacks write to that state, and so does the side-effect
 * handler, which is set up once per entry into composition. DetailsBodyContent ties a collapsing
 * toolbar to the lazy list through a nested scroll connection, and ties tab selection to list
 * position through lazyListTabSync over the sections built by getScreenSections. Every user action
 * leaves the screen as a ProviderBranchDetailsIntentEvent passed to onEventIntent.
 */
package com.brilatro.providerdetails.presentation.screen

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.ahmadhamwi.tabsync_compose.lazyListTabSync
import com.brilatro.R
import androidx.compose.foundation.layout.padding
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.providerdetails.presentation.screen.workingHours.WorkingHours
import com.brilatro.providerdetails.presentation.screen.reviews.Reviews
import com.brilatro.providerdetails.presentation.screen.providerTopSection.Details
import com.brilatro.providerdetails.presentation.screen.location.BranchLocation
import com.brilatro.providerdetails.presentation.screen.gallery.Gallery
import com.brilatro.providerdetails.presentation.screen.checkin.CheckIn
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingOptions
import com.brilatro.providerdetails.presentation.screen.about.AboutSection
import com.brilatro.account.domain.entity.showCredits
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.data.model.BranchReviews
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.MainCategoryType
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.presentation.components.skeleton.DetailsSkeleton
import com.brilatro.providerdetails.presentation.screen.about.AboutOverlay
import com.brilatro.providerdetails.presentation.screen.actionbar.DetailsActionBar
import com.brilatro.providerdetails.presentation.screen.checkin.CheckInInfoOverlay
import com.brilatro.providerdetails.presentation.screen.checkin.CheckInType
import com.brilatro.providerdetails.presentation.screen.checkin.ConfirmCheckIn
import com.brilatro.providerdetails.presentation.screen.checkin.InLageOverlay
import com.brilatro.providerdetails.presentation.screen.checkin.PendingCheckInsOverlay
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay
import com.brilatro.providerdetails.presentation.screen.extraservices.BranchServiceDetails
import com.brilatro.providerdetails.presentation.screen.gallery.GalleryOverlay
import com.brilatro.providerdetails.presentation.screen.incorrectInformation.IncorrectInformationOverlay
import com.brilatro.providerdetails.presentation.screen.location.LocationOverlay
import com.brilatro.providerdetails.presentation.screen.providerTopSection.CustomNoteOverlay
import com.brilatro.providerdetails.presentation.screen.providerTopSection.GenderOverlay
import com.brilatro.providerdetails.presentation.screen.reviews.ReviewsOverlay
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.screen.workingHours.WorkingHoursOverlay
import com.brilatro.providerdetails.presentation.uistate.BookingOptionUiState
import com.brilatro.providerdetails.presentation.uistate.BranchDetailsUiState
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsSections
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsRoute
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ProviderSideEffect
import com.brilatro.providerdetails.presentation.uistate.ReportIssuesSideEffect
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.foundation.spacing.spacing128
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.topbar.collapsingtoolbar.CollapsingToolbar
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.FixedScrollFlagState
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateless entry point. Loading, details, check-in codes and reviews all arrive as parameters
 * from the caller. The only state held here is which overlay is open; null means no overlay.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProviderDetailsScreen(
    toolbarState: ToolbarState,
    onCollapsed: (Boolean) -> Unit,
    onThreeDClicked: (String) -> Unit,
    refreshDetails: () -> Unit,
    branchId: Int,
    permissionState: PermissionState,
    branchUiState: BranchDetailsUiState,
    bookingOptionUiState: BookingOptionUiState,
    focusOnBooking: Boolean,
    checkInLoadingState: Boolean,
    checkInCodeUiState: DataRetrieveUiState<CheckInGeneratedCode>,
    loadReviews: () -> Unit,
    reviewsLoadingState: Boolean,
    reviews: LazyPagingItems<BranchReviews>,
    reportIssuesSideEffect: Flow<ReportIssuesSideEffect>,
    reportIssues: (ReportIssuesBody) -> Unit,
    onSuccessBooking: () -> Unit,
    sideEffect: Flow<ProviderSideEffect>,
    onNavigateToScreen: (ProviderDetailsRoute) -> Unit,
    onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) {
    val context: Context = LocalContext.current
    // Holds at most one open overlay at a time. It is kept with remember, not rememberSaveable, so
    // an open overlay is not restored after the activity is recreated.
    val sheetState: MutableState<ProviderDetailsSheetType?> = remember { mutableStateOf(value = null) }
    // Keyed on onEventIntent, so children get the same lambda instance across recompositions
    // unless the intent callback itself changes. addTopUpClicked below follows the same pattern.
    val logInOrRegisterClicked: () -> Unit = remember(onEventIntent) {
        { onEventIntent(ProviderBranchDetailsIntentEvent.LogInOrRegister) }
    }
    val addTopUpClicked: () -> Unit = remember(onEventIntent) {
        { onEventIntent(ProviderBranchDetailsIntentEvent.AddTopUpNow) }
    }

    Box(modifier = Modifier.navigationBarsPadding()) {
        // Any state other than Success, Error or Loading draws nothing in the main area, though
        // the side-effect collector below still starts.
        when (branchUiState) {
            is BranchDetailsUiState.Success -> DetailsBodyContent(
                toolbarState = toolbarState, onToolbarCollapsed = onCollapsed, permissionState = permissionState,
                details = branchUiState.branchDetails, focusOnBooking = focusOnBooking, checkInLoadingState = checkInLoadingState, bookingOptionUiState = bookingOptionUiState,
                onGalleryClicked = remember(sheetState) { { sheetState.value = ProviderDetailsSheetType.GalleryPreview } },
                onReportIncorrectInformationClicked = remember(sheetState) { { sheetState.value = ProviderDetailsSheetType.IncorrectInfo } },
                onBookClassClicked = remember(sheetState) { { info: BranchClass, showCredits: Boolean -> sheetState.value = ProviderDetailsSheetType.ClassInfo(classInfo = info, showCredits = showCredits) } },
                onBookServiceClicked = remember(sheetState) { { service: BranchServiceProduct -> sheetState.value = ProviderDetailsSheetType.ServicesInfo(service) } },
                onEventIntent = onEventIntent
            )
            is BranchDetailsUiState.Error -> ErrorScreen()
            is BranchDetailsUiState.Loading -> DetailsSkeleton()
            else -> {}
        }
        // Keyed on Unit, so collection starts once. If a different sideEffect flow is passed
        // later, the original flow is still the one collected. collectLatest cancels handling of
        // an effect when a newer one arrives. The handler receives the context, the navigation
        // callback and the shared sheet state.
        LaunchedEffect(Unit) { sideEffect.collectLatest { ProviderSideEffectCollector(context, onNavigateToScreen, sheetState)(it) } }
        // Every overlay's dismiss resets the sheet state to null, which removes the overlay on the
        // next composition.
        val hideSheet = remember(sheetState) { { sheetState.value = null } }
        val s = sheetState.value
        // Overlays draw only while details are loaded. If the state leaves Success while a sheet
        // is set, the overlay vanishes but sheetState keeps its value, so the overlay reappears
        // when Success returns.
        if (s != null && branchUiState is BranchDetailsUiState.Success) {
            val d = branchUiState.branchDetails
            when (s) {
                ProviderDetailsSheetType.GalleryPreview -> GalleryOverlay(
                    providerName = d.providerName,
                    image3DUrl = d.mainDetails.image3DUrl,
                    pictures = d.mainDetails.pictures,
                    onThreeDClicked = onThreeDClicked,
                    pictureOnClick = remember(onEventIntent) { { index: Int -> onEventIntent(ProviderBranchDetailsIntentEvent.OnPictureClick(index)) } },
                    onDismiss = hideSheet
                )
                ProviderDetailsSheetType.GenderInfo -> GenderOverlay(onDismiss = hideSheet)
                // When the branch has no custom note, nothing is drawn, but sheetState stays
                // CustomNotes until something else changes it.
                ProviderDetailsSheetType.CustomNotes -> d.customNote?.let {
                    CustomNoteOverlay(
                        title = it.title ?: "",
                        text = it.desc,
                        onDismiss = hideSheet,
                        onConfirm = hideSheet
                    )
                }
                ProviderDetailsSheetType.AboutInfo -> AboutOverlay(title = d.providerName, text = d.about, onDismiss = hideSheet)

                ProviderDetailsSheetType.WorkingHours -> WorkingHoursOverlay(branchDetails = d, onDismiss = hideSheet)
                // The click is always sent with navigate = true, using the coordinates the overlay
                // passes back.
                ProviderDetailsSheetType.MapNavigation -> LocationOverlay(
                    isClosed = d.isClosed, lat = d.mainDetails.address.lat, lng = d.mainDetails.address.lng,
                    locationOnClick = remember(onEventIntent) {
                        { lat: Double, lng: Double -> onEventIntent(ProviderBranchDetailsIntentEvent.LocationClick(navigateToMaps = true, lat = lat, lng = lng)) }
                    },
                    onDismiss = hideSheet
                )
                ProviderDetailsSheetType.Reviews -> {
                    // loadReviews runs once each time the Reviews sheet opens.
                    LaunchedEffect(Unit) { loadReviews() }
                    ReviewsOverlay(ratingsCount = d.reviewInfo.rating, totalRatings = d.reviewInfo.reviewsCount, isLoading = reviewsLoadingState, reviews = reviews, onDismiss = hideSheet)
                }
                ProviderDetailsSheetType.IncorrectInfo -> IncorrectInformationOverlay(
                    branchId = branchId,
                    reportIssuesSideEffect = reportIssuesSideEffect,
                    reportIssues = reportIssues, onDismiss = hideSheet
                )
                is ProviderDetailsSheetType.DisplayCheckInCode -> InLageOverlay(
                    providerLogo = d.mainDetails.providerLogo, providerName = d.providerName, branchName = d.mainDetails.branchName, generatedCodeType = d.generatedCodeType,
                    checkInCodeUiState = checkInCodeUiState, onRefreshQrClicked = remember(onEventIntent, s) { { onEventIntent(ProviderBranchDetailsIntentEvent.RefreshItemCheckInCode(bookingItem = s.bookingItem)) } },
                    onDismiss = hideSheet
                )
                is ProviderDetailsSheetType.ConfirmSmartEntry -> ConfirmCheckIn(
                    providerLogo = d.mainDetails.providerLogo, providerName = d.providerName, branchName = d.mainDetails.branchName, newBalanceCredits = s.info.newCreditsBalance,
                    onCheckInClick = { hideSheet(); onEventIntent(ProviderBranchDetailsIntentEvent.ConfirmSmartEntry(d.generatedCodeType)) },
                    onMyBookingClick = remember(hideSheet, onEventIntent) { { hideSheet(); onEventIntent(ProviderBranchDetailsIntentEvent.GoToBookings) } },
                    creditsAmount = s.info.softCheckInCredits, onDismiss = hideSheet
                )
                // This overlay always describes the SmartEntry check-in type, whatever the
                // branch's own check-in setup is.
                ProviderDetailsSheetType.CheckInInfo -> CheckInInfoOverlay(type = CheckInType.SmartEntry, onDismiss = hideSheet)
                is ProviderDetailsSheetType.ServicesInfo -> BranchServiceDetails(
                    product = s.product, providerBranchId = d.mainDetails.id, providerBranchName = d.mainDetails.branchName, providerName = d.mainDetails.providerName,
                    providerLogo = d.mainDetails.providerLogo, cancellationPolicy = d.cancellationPolicy,
                    arrivalCheckInInstructions = d.arrivalCheckInInstructions ?: stringResource(R.string.providerArrivalCheckInInstructions),
                    onBookClicked = remember(onEventIntent) { { optionId: Int -> onEventIntent(ProviderBranchDetailsIntentEvent.ShowServiceSlots(durationId = optionId)) } },
                    onLogInRegisterClicked = logInOrRegisterClicked, onTopUpNowClicked = addTopUpClicked, onDismiss = hideSheet
                )
                is ProviderDetailsSheetType.ClassInfo -> ClassDetailsOverlay(
                    providerBranchId = branchId, providerBranchName = d.mainDetails.branchName, providerName = d.mainDetails.providerName, providerLogo = d.mainDetails.providerLogo,
                    cancellationPolicy = d.cancellationPolicy, arrivalCheckInInstructions = d.arrivalCheckInInstructions
                        ?: stringResource(R.string.providerArrivalCheckInInstructions),
                    branchClass = s.classInfo, showCredits = s.showCredits, refresh = remember(refreshDetails) { { refreshDetails() } },
                    onLogInRegisterClicked = logInOrRegisterClicked, onTopUpNowClicked = addTopUpClicked, onSuccessBooking = onSuccessBooking, onDismiss = hideSheet
                )
                // Shown when booking requires a signed-in user. Its login button runs the login
                // path below.
                ProviderDetailsSheetType.RequiredLogIn -> ValidationOverlay(
                    type = BookClassValidationType.RequiredLogin, buttonAction = remember(logInOrRegisterClicked) {
                        {
                            logInOrRegisterClicked()
                        }
                    }, onDismiss = hideSheet
                )
                is ProviderDetailsSheetType.ValidationSheet -> {
                    // fromValue can return null for a key it does not recognise. Any such key, for
                    // example an unexpected server value, falls back to CannotCheckIn.
                    val type = BookClassValidationType.fromValue(s.info.checkInErrorKey) ?: BookClassValidationType.CannotCheckIn
                    // The action button does something only for RequiredLogin (starts login) and
                    // InsufficientCredits (starts top-up). For every other type the click runs
                    // neither callback.
                    ValidationOverlay(
                        type = type, title = s.info.checkInTitle, description = s.info.checkInMessage,
                        buttonAction = remember(type, logInOrRegisterClicked, addTopUpClicked) { { if (type == BookClassValidationType.RequiredLogin) logInOrRegisterClicked(); if (type == BookClassValidationType.InsufficientCredits) addTopUpClicked() } },
                        onDismiss = hideSheet
                    )
                }
                is ProviderDetailsSheetType.DisplayPendingCheckIns -> PendingCheckInsOverlay(
                    items = s.list, onDismiss = hideSheet,
                    onItemClick = { onEventIntent(ProviderBranchDetailsIntentEvent.ItemSmartCheckIn(generatedCodeType = d.generatedCodeType)) }
                )
                else -> {}
            }
        }
    }
}

/**
 * Lays out the loaded details. The FAB or bottom action bar handles check-in and booking, the lazy
 * list draws the sections, and the collapsing toolbar sits on top and cross-fades with the list.
 * Shared toolbarState drives that fade, and a shared list state keeps tabs and scroll position in
 * sync.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DetailsBodyContent(
    modifier: Modifier = Modifier, toolbarState: ToolbarState, onToolbarCollapsed: (Boolean) -> Unit,
    permissionState: PermissionState, details: ProviderBranchDetails, focusOnBooking: Boolean = false, checkInLoadingState: Boolean = false,
    bookingOptionUiState: BookingOptionUiState, onGalleryClicked: () -> Unit, onReportIncorrectInformationClicked: () -> Unit,
    onBookClassClicked: (BranchClass, Boolean) -> Unit, onBookServiceClicked: (BranchServiceProduct) -> Unit,
    onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) {
    // Computed once, with no key, from the first details received. If hasBookingsOptions changes
    // later, the section and tab list does not update.
    val sectionsList = remember { mutableStateOf(getScreenSections(details.hasBookingsOptions)) }
    // Survives configuration changes and starts at the first category. The items below update it,
    // and the bottom bar reads it to choose its label and action.
    val selectedCategoryIndex = rememberSaveable { mutableStateOf(0) }
    // Passes the section indices 0..n-1 as the synced item indices, so tab i tracks lazy list item
    // i. This only lines up if providerDetailsItems emits one top-level item per section, in
    // section order.
    val (selectedTabIndex, setSelectedTabIndex, listState) = lazyListTabSync((sectionsList.value.indices).toList())
    val scope = rememberCoroutineScope()
    // Reading progress here subscribes this composable to it, so the effect below restarts
    // whenever the value changes.
    val toolbarProgress = toolbarState.progress

    // Reports true only when progress is exactly 0f. Any fractional value reports false.
    LaunchedEffect(toolbarProgress) { onToolbarCollapsed(toolbarState.progress == 0f) }
    // Remembered without keys, so it keeps the toolbarState, listState and scope captured on first
    // composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // The top-limit flag is true only when the first item is fully at its start, with
                // index 0 and pixel offset 0.
                toolbarState.scrollTopLimitReached = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
                // Subtracting available.y means an upward finger drag grows the offset. For
                // example, available.y = -20 raises scrollOffset by 20. The amount the toolbar
                // reports as consumed is returned, so the list receives only the rest.
                toolbarState.scrollOffset = toolbarState.scrollOffset - available.y
                return Offset(0f, toolbarState.consumed)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Only leftover downward fling velocity (positive y) triggers the follow-up
                // toolbar scroll. The base implementation then returns zero velocity, so none is
                // claimed here.
                if (available.y > 0) scope.launch { OnPostFlingAnimation(toolbarState, available, listState, scope)() }
                return super.onPostFling(consumed, available)
            }
        }
    }
    // Restarts whenever categories or the focus flag change. It does nothing unless focus was
    // requested and at least one category exists.
    LaunchedEffect(details.providedCategories, focusOnBooking) {
        if (focusOnBooking && details.providedCategories.isNotEmpty()) {
            // Sets a fixed toolbar offset and clears the top-limit flag before scrolling. Item 1
            // is BOOKING_OPTIONS when booking is enabled, since getScreenSections inserts it at
            // index 1. Without booking, item 1 is CHECK_IN.
            toolbarState.scrollOffset = 318f; toolbarState.scrollTopLimitReached = false
            listState.animateScrollToItem(1)
        }
    }
    // Package-subscription users get check-in through the toolbar, with the bottom bar's check-in
    // disabled. Other users get it through the FAB or the bottom bar.
    val isPackageSubscriptionUser = details.userSubscriptionType == UserSubscriptionType.PackageSubscription
    val isSmartCheckInSoftBehavior = details.checkInInfo.smartEntry
    // A new lambda is built on every composition, so each remember keyed on checkInHandler below
    // rebuilds on every composition too.
    val checkInHandler: () -> Unit = { onEventIntent(ProviderBranchDetailsIntentEvent.CheckIn(details.mainDetails.smartEntry, details.generatedCodeType, isPackageSubscriptionUser)) }
    Scaffold(modifier = Modifier.fillMaxSize(), floatingActionButton = {
        if (!isPackageSubscriptionUser && details.canCheckIn && !details.hasBookingsOptions) {
            // Appears only for non-package users who can check in and whose branch has no booking
            // options. In every other case where check-in is possible, the bottom bar or the
            // toolbar offers it instead.
            FloatingActionButton(
                onClick = remember(checkInHandler) {
                    { checkInHandler() }
                },
                shape = CircleShape,
                containerColor = MaterialTheme.onePassColorsPalette.tertiary500
            ) {
                val rotateEnabled = isSmartCheckInSoftBehavior
                val defaultColor = MaterialTheme.onePassColorsPalette.neutralsLightGrey

                // Smart entry uses the light grey tint with a rotating icon. Otherwise the
                // primary20 tint is used with a static pending-check-ins icon.
                val color = if (rotateEnabled) {
                    defaultColor
                } else {
                    MaterialTheme.onePassColorsPalette.primary20
                }

                // The transition is created and runs whether or not rotation is enabled. Its value
                // is simply ignored when rotation is disabled.
                val infiniteTransition = rememberInfiniteTransition()

                // Goes linearly from 1 to 0 over 8000 ms and repeats. Multiplied by 360, the
                // rotation runs from 360 down to 0 degrees, one full counter-clockwise turn every
                // 8 seconds.
                val angle by infiniteTransition.animateFloat(
                    initialValue = 1f, targetValue = 0f, animationSpec = infiniteRepeatable(animation = tween(durationMillis = 8000, easing = LinearEasing))
                )

                Icon(
                    painter = painterResource(
                        if (rotateEnabled) R.drawable.vector else R.drawable.ic_pending_checkins
                    ), contentDescription = null, tint = color, modifier = Modifier.rotate(if (rotateEnabled) (angle * 360) else 0f)
                )
            }
        }
    }, bottomBar = {
        if (details.hasBookingsOptions || isPackageSubscriptionUser) {
            // getOrNull returns null when there are no categories or the saved index is out of
            // range. A null category falls back to the class-schedule label and action.
            val category = details.providedCategories.getOrNull(selectedCategoryIndex.value)
            val showAllText = stringResource(
                if (category?.type == MainCategoryType.Service) R.string.show_all_services
                else R.string.show_class_schedule
            )
            // Shown when the branch has booking options or the user has a package subscription. It
            // is the counterpart of the FAB condition above.
            DetailsActionBar(
                isPackageSubscriptionUser = isPackageSubscriptionUser,
                isSmartEntry = isSmartCheckInSoftBehavior,
                canCheckIn = !isPackageSubscriptionUser && details.canCheckIn,
                visitingTrackingInfo = details.visitingTrackingInfo,
                buttonText = showAllText,
                onButtonClicked = remember(category, onEventIntent) {
                    {
                        // Service categories open service slots with no category index. Anything
                        // else, including a null category, opens the class booking section.
                        onEventIntent(
                            if (category?.type == MainCategoryType.Service) ProviderBranchDetailsIntentEvent.ShowServiceSlots(null)
                            else ProviderBranchDetailsIntentEvent.ShowAllOptions(category?.id ?: 0, MainCategoryType.Class)
                        )
                    }
                },
                onCheckInClick = remember(checkInHandler) {
                    {
                        checkInHandler()
                    }
                }
            )
        }
    }) { paddingValues ->
        Box(modifier.nestedScroll(nestedScrollConnection)) {
            // The list lies under the toolbar in the same Box. Its position and opacity come from
            // toolbarState, not from layout.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        remember<GraphicsLayerScope.() -> Unit>(toolbarState) {
                            {
                                // The block form of graphicsLayer reads toolbar state in the layer
                                // phase, so scrolling updates the translation without recomposing.
                                // The list sits below the toolbar and stays fully opaque.
                                translationY = toolbarState.height + toolbarState.offset
                                alpha = 1f
                            }
                        }
                    )
                    .pointerInput(Unit) {
                        // Every horizontal drag on the list is consumed, so handlers that respect
                        // consumption skip it. The detector is launched from the composition
                        // scope, not directly in the pointerInput block.
                        scope.launch {
                            detectHorizontalDragGestures { change, _ -> change.consume() }
                        }
                    },
                state = listState, contentPadding = PaddingValues(bottom = if (toolbarState is FixedScrollFlagState) spacing128 else 0.dp)
            ) {
                // onReviewsClick receives setSelectedTabIndex, so a reviews tap inside the list
                // jumps to a tab by index and scrolls the list with it.
                providerDetailsItems(
                    sectionsList = sectionsList.value,
                    details = details,
                    onEventIntent = onEventIntent,
                    permissionState = permissionState,
                    bookingOptionUiState = bookingOptionUiState,
                    onBookServiceClicked = onBookServiceClicked,
                    onCheckIn = checkInHandler,
                    onReviewsClick = setSelectedTabIndex,
                    onReportIncorrectInformationClicked = onReportIncorrectInformationClicked,
                    selectedCategoryIndex = selectedCategoryIndex,
                    onBookClassClicked = onBookClassClicked
                )
            }
            // The toolbar height is stored in pixels and converted to dp with the current density.
            val density = LocalDensity.current
            // It shows check-in only for package users who can check in; its check-in action runs the
            // check-in handler, the heart toggles the favourite and back sends GoBack.
            CollapsingToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { toolbarState.height.toDp() })
                    .graphicsLayer(
                        remember<GraphicsLayerScope.() -> Unit>(toolbarState) {
                            {
                                // It moves with the toolbar offset and fades in as progress falls.
                                translationY = toolbarState.offset
                                alpha = 1f - toolbarState.progress
                            }
                        }
                    ),
                header = { providerHeader(details, onGalleryClicked) },
                tabs = { providerTabs(selectedTabIndex, sectionsList.value, onTabClick = setSelectedTabIndex) },
                title = details.providerName, progress = toolbarState.progress, isFavorite = details.isFavorite,
                onAddToFavoriteClicked = remember(onEventIntent) {
                    { onEventIntent(ProviderBranchDetailsIntentEvent.ToggleFavClick) }
                },
                onShareClicked = remember(onEventIntent) { DetailsBodyContentShare(onEventIntent) },
                canCheckIn = isPackageSubscriptionUser && details.canCheckIn,
                isSmartCheckIn = isSmartCheckInSoftBehavior,
                onCheckInClicked = remember(checkInHandler) {
                    { checkInHandler() }
                },
                isCheckInLoading = checkInLoadingState,
                onBackClicked = remember(onEventIntent) {
                    { onEventIntent(ProviderBranchDetailsIntentEvent.GoBack) }
                }
            )
        }
    }
}

/**
 * The collapsing header: the branch's picture gallery, which opens the gallery sheet on a tap.
 */
@Composable
private fun providerHeader(details: ProviderBranchDetails, onGalleryClicked: () -> Unit) {
    Gallery(
        galleryList = details.mainDetails.pictures,
        is3D = details.mainDetails.image3DUrl.isNotEmpty(),
        isClosed = details.isClosed,
        modifier = Modifier.fillMaxSize(),
        galleryOnClick = onGalleryClicked,
    )
}

/**
 * The toolbar's tab row, one tab per section; a tap hands the tab index to onTabClick.
 */
@Composable
private fun providerTabs(
    selectedTabIndex: Int,
    sections: List<Pair<ProviderBranchDetailsSections, Int>>,
    onTabClick: (Int) -> Unit,
) {
    val sectionsState = remember(sections) { mutableStateOf(sections) }
    DetailsBodyContentTabRow(selectedTabIndex, sectionsState, onTabClick)()
}

/**
 * One list item per section, in section order, so that item i is the target of tab i. Each section
 * reports its actions as branch details intents.
 */
private fun LazyListScope.providerDetailsItems(
    sectionsList: List<Pair<ProviderBranchDetailsSections, Int>>,
    details: ProviderBranchDetails,
    onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit,
    permissionState: PermissionState,
    bookingOptionUiState: BookingOptionUiState,
    onBookServiceClicked: (BranchServiceProduct) -> Unit,
    onCheckIn: () -> Unit,
    onReviewsClick: (Int) -> Unit,
    onReportIncorrectInformationClicked: () -> Unit,
    selectedCategoryIndex: MutableState<Int>,
    onBookClassClicked: (BranchClass, Boolean) -> Unit,
) {
    items(sectionsList) { (section, _) ->
        when (section) {
            ProviderBranchDetailsSections.OVERVIEW -> Details(
                modifier = Modifier.padding(top = spacing32),
                mainDetails = details.mainDetails,
                note = details.customNote,
                onNoteSeeMoreClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.OnCustomNoteSeeMore) },
                onGenderClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.GenderInfo) },
                onDistanceClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.OnDistanceClick) },
                permissionState = permissionState,
                onBookingNoteClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.GoToBookings) },
            )

            // Choosing a category stores its index and asks for that category's options.
            ProviderBranchDetailsSections.BOOKING_OPTIONS -> BookingOptions(
                type = details.userSubscriptionType,
                canAccess = details.canAccess,
                selectedCategoryIndex = selectedCategoryIndex.value,
                providerCategories = details.providedCategories,
                state = bookingOptionUiState,
                onCategorySelect = { index ->
                    selectedCategoryIndex.value = index
                    val category = details.providedCategories[index]
                    onEventIntent(ProviderBranchDetailsIntentEvent.GetBookingOptions(category.type, category.id))
                },
                onBookServiceClicked = onBookServiceClicked,
                onBookClassClicked = { onBookClassClicked(it, details.userSubscriptionType.showCredits()) },
                onShowAllClicked = { id, type -> onEventIntent(ProviderBranchDetailsIntentEvent.ShowAllOptions(id, type)) },
            )

            ProviderBranchDetailsSections.CHECK_IN -> CheckIn(
                modifier = Modifier.padding(start = spacing16, top = spacing16, end = spacing16),
                checkInInfo = details.checkInInfo,
                onCheckInClicked = onCheckIn,
                onGoToBookingsClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.GoToBookings) },
                onBookNowClicked = {
                    onReviewsClick(sectionsList.indexOfFirst { it.first == ProviderBranchDetailsSections.BOOKING_OPTIONS })
                },
            )

            ProviderBranchDetailsSections.ABOUT -> AboutSection(
                about = details.about,
                onSeeMore = { onEventIntent(ProviderBranchDetailsIntentEvent.OnAboutSeeMore) },
            )

            ProviderBranchDetailsSections.WORKING_HOURS -> WorkingHours(
                modifier = Modifier.padding(start = spacing16, top = spacing32, end = spacing16),
                today = details.todayWorkDay,
                onWorkingHoursClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.ShowWorkingHours) },
            )

            // A map tap asks whether to navigate; the location sheet then sends the coordinates.
            ProviderBranchDetailsSections.LOCATION -> BranchLocation(
                address = details.mainDetails.address.fullAddress ?: "",
                lat = details.mainDetails.address.lat,
                lng = details.mainDetails.address.lng,
                modifier = Modifier.padding(start = spacing16, top = spacing16, end = spacing16),
                onMapClicked = { latLng ->
                    onEventIntent(ProviderBranchDetailsIntentEvent.LocationClick(false, latLng.latitude, latLng.longitude))
                },
            )

            ProviderBranchDetailsSections.REVIEWS -> Reviews(
                rate = details.reviewInfo.rating,
                reviewsCount = details.reviewInfo.reviewsCount,
                reviewsList = details.reviewInfo.reviews,
                isGuestMode = details.isGuestMode,
                onReviewsClicked = { onEventIntent(ProviderBranchDetailsIntentEvent.ShowAllReviews) },
                onReportIncorrectInformationClicked = onReportIncorrectInformationClicked,
            )

            else -> {}
        }
    }
}

/**
 * Builds the ordered sections as pairs of a section and the string resource for its tab title. The
 * order here sets both the tab order and the list item each tab syncs to.
 */
private fun getScreenSections(canBook: Boolean): List<Pair<ProviderBranchDetailsSections, Int>> {
    val sectionsOrdered = mutableListOf(
        ProviderBranchDetailsSections.OVERVIEW to R.string.provider_section_overview,
        ProviderBranchDetailsSections.CHECK_IN to R.string.provider_section_check_in,
        ProviderBranchDetailsSections.ABOUT to R.string.provider_section_about,
        ProviderBranchDetailsSections.WORKING_HOURS to R.string.provider_section_working_hours,
        ProviderBranchDetailsSections.LOCATION to R.string.provider_section_location,
        ProviderBranchDetailsSections.REVIEWS to R.string.provider_section_review,
    )
    // When booking is enabled, booking options go in at index 1, right after the overview. That
    // gives 7 entries instead of 6, and every later section moves one index down.
    if (canBook) sectionsOrdered.add(1, ProviderBranchDetailsSections.BOOKING_OPTIONS to R.string.booking_options)
    return sectionsOrdered
}
