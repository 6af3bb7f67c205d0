/*
 * Renders the body of the provider branch details screen as lazy-list items. Each entry of the
 * supplied section list becomes one item, and a `when` on its section enum picks the composable
 * that draws it from the shared `ProviderBranchDetails`. User actions go back up as
 * `ProviderDetailsEvent` values through `onEventIntent` or through the dedicated callbacks. The
 * only state written here is the selected booking category index. The check-in section reads
 * `providerDetailsSections` to find the booking options tab.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.entity.ProviderCategory
import com.brilatro.providerdetails.presentation.screen.about.AboutSection
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingOptions
import com.brilatro.providerdetails.presentation.screen.checkin.CheckIn
import com.brilatro.providerdetails.presentation.screen.location.BranchLocation
import com.brilatro.providerdetails.presentation.screen.providerTopSection.Details
import com.brilatro.providerdetails.presentation.screen.reviews.Reviews
import com.brilatro.providerdetails.presentation.screen.workingHours.WorkingHours
import com.brilatro.providerdetails.presentation.uistate.BookingOptionUiState
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsSections
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32

/**
 * This is an extension on `LazyListScope`, so it can only be called inside a lazy list's content
 * block. The order of `items` decides the order in which sections are drawn. Only the section half
 * of each pair is read here; the `() -> Unit` half is never invoked.
 */
fun LazyListScope.DetailsBodyItemContent(
    items: List<Pair<ProviderBranchDetailsSections, () -> Unit>>,
    branchDetails: ProviderBranchDetails,
    onEventIntent: (ProviderDetailsEvent) -> Unit,
    permissionState: PermissionState,
    bookingOptionUiState: BookingOptionUiState,
    onBookServiceClicked: (UnifiedService) -> Unit,
    onBookClassClicked: (BranchClass, ProviderBranchDetails) -> Unit,
    selectedCategoryIndex: MutableState<Int>,
    onCheckInBtnClick: () -> Unit,
    setSelectedTabIndex: (Int) -> Unit,
    providerDetailsSections: MutableState<List<Pair<ProviderBranchDetailsSections, () -> Unit>>>,
    onReportIncorrectInformationClicked: () -> Unit
) {
    // Emits one lazy item per pair, in list order. No key is given, so items are identified by
    // position. A section value not matched below falls to the empty else branch and still takes
    // an item slot, but draws nothing.
    items(items) { item ->
        when (item.first) {
            // Each click lambda is wrapped in `remember(onEventIntent)`. `Details` therefore gets
            // the same lambda instances across recompositions until `onEventIntent` itself
            // changes.
            ProviderBranchDetailsSections.OVERVIEW -> {
                Details(
                    modifier = Modifier.padding(top = spacing32),
                    mainDetails = branchDetails.mainDetails,
                    onWhatsAppClicked = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenWhatsApp)
                    } },
                    onInstagramClicked = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenInstagram)
                    } },
                    onWebSiteClicked = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenWebsite)
                    } },
                    customNote = branchDetails.customNote,
                    permissionState = permissionState,
                    showOnActualLocation = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.ShowOnActualLocation)
                    } },
                )
            }

            // Reading `selectedCategoryIndex.value` here makes this item recompose whenever the
            // index changes. Choosing a category first stores its index, then sends the category
            // at that index. For example, picking index 2 sets the value to 2 and sends
            // `providedCategories[2]`. The index must be within `providedCategories`, or the
            // lookup throws. The category and class callbacks are not remembered, so new instances
            // are built on every recomposition. Paging requests are forwarded as
            // `LoadMoreServices` with the category and page number.
            ProviderBranchDetailsSections.BOOKING_OPTIONS -> {
                BookingOptions(
                    userSubscriptionType = branchDetails.userSubscriptionType,
                    canAccess = branchDetails.canAccess,
                    allCategories = branchDetails.providedCategories,
                    selectedCategoryIndex = selectedCategoryIndex.value,
                    bookingOptionUiState = bookingOptionUiState,
                    onCategorySelected = { index: Int ->
                        selectedCategoryIndex.value = index
                        onEventIntent(
                            ProviderDetailsEvent.ChangeBookingsOptionsCategory(
                                branchDetails.providedCategories[index]
                            )
                        )
                    },
                    onService = onBookServiceClicked,
                    onClass = { branchClass: BranchClass ->
                        onBookClassClicked(branchClass, branchDetails)
                    },
                    onEventIntent = remember(onEventIntent) {
                        { category: ProviderCategory, page: Int ->
                            onEventIntent(ProviderDetailsEvent.LoadMoreServices(category, page))
                        }
                    },
                )
            }

            // The see-schedule lambda is keyed on the `MutableState` object, not its contents, and
            // reads `.value` only when clicked, so it always searches the current list. With
            // sections [OVERVIEW, CHECK_IN, BOOKING_OPTIONS] it selects tab 2. If BOOKING_OPTIONS
            // is absent, `indexOfFirst` yields -1 and that value is passed on as is.
            ProviderBranchDetailsSections.CHECK_IN -> {
                CheckIn(
                    modifier = Modifier.padding(
                        start = spacing16,
                        top = spacing16,
                        end = spacing16
                    ),
                    checkInInfo = branchDetails.checkInInfo,
                    onBtnClick = remember(onCheckInBtnClick) { {
                        onCheckInBtnClick()
                    } },
                    onEventIntent = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenCheckInInfo)
                    } },
                    onSeeScheduleClicked = remember(setSelectedTabIndex, providerDetailsSections) { {
                        // Switch to the tab of the booking options section
                        setSelectedTabIndex(
                            providerDetailsSections.value
                                .indexOfFirst { it.first == ProviderBranchDetailsSections.BOOKING_OPTIONS }
                        )
                    } },
                )
            }

            // The about text is shown as given; a read-more click is reported only as
            // `ReadMoreClicked`, with no payload.
            ProviderBranchDetailsSections.ABOUT -> {
                AboutSection(
                    about = branchDetails.about,
                    onEventIntent = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.ReadMoreClicked)
                    } },
                )
            }

            // Only `todayWorkDay` is passed in. The rest of the schedule is reached by sending
            // `OpenWorkingHours`.
            ProviderBranchDetailsSections.WORKING_HOURS -> {
                WorkingHours(
                    modifier = Modifier.padding(
                        start = spacing16,
                        top = spacing32,
                        end = spacing16
                    ),
                    workingHours = branchDetails.todayWorkDay,
                    onEventIntent = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenWorkingHours)
                    } },
                )
            }

            // A null `fullAddress` is shown as an empty string, while `lat` and `lng` are passed
            // through unchanged. The local `BranchLocationEvent` is translated into a screen-level
            // event, so `BranchLocation` does not depend on `ProviderDetailsEvent`.
            ProviderBranchDetailsSections.LOCATION -> {
                BranchLocation(
                    address = branchDetails.mainDetails.address.fullAddress ?: "",
                    lat = branchDetails.mainDetails.address.lat,
                    lng = branchDetails.mainDetails.address.lng,
                    modifier = Modifier.padding(start = spacing16, top = spacing16, end = spacing16),
                    onEventIntent = { event ->
                        when (event) {
                            // The maps request carries the whole address object, not just the
                            // coordinates, so the handler can use any of its fields.
                            BranchLocationEvent.OpenGoogleMapApp -> {
                                onEventIntent(
                                    ProviderDetailsEvent.OpenGoogleMapApp(branchDetails.mainDetails.address)
                                )
                            }
                        }
                    },
                )
            }

            // Rating, review count and reviews all come from `reviewInfo`. Guest mode is passed as
            // `isVisitor`, and both callbacks are remembered against the lambdas they wrap.
            ProviderBranchDetailsSections.REVIEWS -> {
                Reviews(
                    rating = branchDetails.reviewInfo.rating,
                    ratingCount = branchDetails.reviewInfo.reviewsCount,
                    reviews = branchDetails.reviewInfo.reviews,
                    isVisitor = branchDetails.isGuestMode,
                    onEventIntent = remember(onEventIntent) { {
                        onEventIntent(ProviderDetailsEvent.OpenAllReviews)
                    } },
                    onReportIncorrectInfoClicked = remember(onReportIncorrectInformationClicked) { {
                        onReportIncorrectInformationClicked()
                    } },
                )
            }

            else -> {}
        }
    }
}
