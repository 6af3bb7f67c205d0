/*
 * Shows a branch's extra services grouped by category and lets the user open one product's details
 * on top of the list. BranchAllServicesScreen branches on the DataRetrieveUiState: loading shows
 * shimmer placeholders, success passes the categories to BodyContent, error shows ErrorScreen, and
 * the initial state shows nothing under the top bar. A tap on a product card travels up from
 * Category through BodyContent into the screen's local overlay state, which mounts
 * BranchServiceDetails until its dismiss callback clears that state. In BodyContent the tab row
 * and the LazyColumn share the state returned by lazyListTabSync, which ties the selected tab
 * index to the list's scroll position.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ahmadhamwi.tabsync_compose.lazyListTabSync
import com.brilatro.R
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.domain.entity.BranchService
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingOptionItemsLoading
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingServiceCard
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing44
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing0
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.shimmer.ShimmerBox
import com.brilatro.uicomponent.text.Tag
import com.brilatro.uicomponent.text.TagDefault
import com.brilatro.uicomponent.text.TagState
import com.brilatro.uicomponent.topbar.TopBar
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.TabPosition

@Composable
fun BranchAllServicesScreen(
    servicesUiState: DataRetrieveUiState<List<BranchService>>,
    branchId: Int,
    branchName: String,
    providerName: String,
    providerLogo: String,
    cancellationPolicy: String,
    arrivalCheckInInstructions: String,
    onCloseClick: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onBookExtraServiceClicked: (Int) -> Unit,
) {
    // Holds the product whose details are open, or null when none are; it is kept with remember
    // rather than rememberSaveable, so an open overlay is lost if the activity is recreated.
    var extraServiceOverlay by remember { mutableStateOf<BranchServiceProduct?>(null) }

    // Box draws its children in order, so BranchServiceDetails, emitted after the Scaffold, is
    // drawn above it; the system bar insets are applied once here for both layers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Scaffold(
            topBar = {
                TopBar(
                    onLeftIconClick = {
                        onCloseClick()
                    },
                    leftIcon = painterResource(id = R.drawable.components_close),
                    centerTitle = stringResource(id = R.string.select_services),
                )
            },
            content = {
                when (servicesUiState) {
                    // LoadingUiState and InitialUiState are matched by equality without is, while
                    // the success and error states are matched by type because their data and
                    // errorMsg are read.
                    DataRetrieveUiState.LoadingUiState -> {
                        LoadingBody(
                            modifier = Modifier.padding(it),
                        )
                    }

                    is DataRetrieveUiState.SuccessUiState -> {
                        // Modifier.padding(it) applies the Scaffold's content padding, so the
                        // first category starts below the top bar instead of under it.
                        BodyContent(
                            modifier = Modifier.padding(it),
                            services = servicesUiState.data,
                            onServiceItemSelect = { service ->
                                extraServiceOverlay = service
                            },
                        )
                    }

                    is DataRetrieveUiState.ErrorUiState -> {
                        ErrorScreen(errorMsg = servicesUiState.errorMsg)
                    }

                    // Leaves the content slot empty, so before loading starts only the top bar is
                    // visible.
                    DataRetrieveUiState.InitialUiState -> {
                    }
                }
            },
        )
        // Details of the selected extra service, shown over the list
        extraServiceOverlay?.let { extraService ->
            BranchServiceDetails(
                product = extraService,
                providerBranchId = branchId,
                providerBranchName = branchName,
                providerName = providerName,
                providerLogo = providerLogo,
                cancellationPolicy = cancellationPolicy,
                arrivalCheckInInstructions = arrivalCheckInInstructions,
                onBookClicked = {
                    onBookExtraServiceClicked(it)
                },
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onDismiss = {
                    extraServiceOverlay = null
                },
            )
        }
    }
}

/**
 * Lays out one tab and one lazy list item per category, using the same position for both, so tab i
 * always refers to list item i.
 */
@Composable
private fun BodyContent(
    modifier: Modifier,
    services: List<BranchService>,
    onServiceItemSelect: (BranchServiceProduct) -> Unit,
) {
    // Every category index is offered as a tab, so with three categories tabsAvailability is [0,
    // 1, 2]. The same call returns the selected index, its setter and the list state, and the sync
    // only works while that exact lazyState drives the LazyColumn below.
    val (selectedIndex, setSelectedIndex, lazyState) = lazyListTabSync(
        tabsAvailability = services.indices.toList(),
    )

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.onePassColorsPalette.neutral50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tab row is only shown when there is more than one category: with one category it
        // stays hidden, and with two it animates in.
        AnimatedVisibility(
            visible = services.size > 1,
        ) {
            // The indicator and divider slots are empty because the Tag's ACTIVE state marks the
            // selection. edgePadding is zero because the start inset comes from the modifier's
            // padding.
            ScrollableTabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing16,
                        top = spacing8,
                        bottom = spacing16,
                    ),
                edgePadding = spacing0,
                indicator = {},
                divider = {},
                tabs = {
                    services.forEachIndexed { index, category ->
                        Tag(
                            modifier = Modifier.padding(
                                end = spacing16,
                            ),
                            state = when (selectedIndex) {
                                // This compares selectedIndex with this tab's own index, so when
                                // selectedIndex is 2 only the third tag is ACTIVE and every other
                                // tag is DEFAULT.
                                index -> TagState.ACTIVE
                                else -> TagState.DEFAULT
                            },
                            text = category.name.orEmpty(),
                            icon = category.imageUrl.orEmpty(),
                            colors = TagDefault.tagColors(
                                textColor = MaterialTheme.onePassColorsPalette.neutral900,
                                activeBackgroundColors = listOf(MaterialTheme.onePassColorsPalette.primary900),
                                gradientColors = listOf(
                                    MaterialTheme.onePassColorsPalette.base,
                                    MaterialTheme.onePassColorsPalette.secondary50,
                                ),
                            ),
                            onClick = {
                                setSelectedIndex(
                                    index,
                                )
                            },
                        )
                    }
                },
            )
        }

        // Follows the same size check as the tab row, so the divider only appears together with
        // the tabs.
        AnimatedVisibility(
            visible = services.size > 1,
        ) {
            HorizontalDivider()
        }

        // Passing lazyState here is what lets tab clicks scroll the list and lets scrolling move
        // the selected tab; giving the list its own state would cut that link.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = spacing16),
            state = lazyState,
        ) {
            // Creates one item per category, so list item indices match tab indices exactly, which
            // is the mapping lazyListTabSync works on.
            items(services.size) {
                Category(
                    service = services[it],
                ) { extraService ->
                    onServiceItemSelect(extraService)
                }
            }
        }
    }
}

/**
 * Renders a category's title followed by all of its product cards inside one lazy item, so a whole
 * category scrolls and syncs as a single unit.
 */
@Composable
private fun Category(
    service: BranchService,
    onExtraServiceClicked: (BranchServiceProduct) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = spacing16,
            top = spacing16,
            end = spacing16,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null category name is shown as an empty title, the same fallback the tab label uses.
        Title(
            modifier = Modifier
                .padding(
                    bottom = spacing12,
                ),
            title = service.name.orEmpty(),
        )
        // Every product in the category is composed eagerly inside the lazy item, so a long
        // category is composed in full when its item first becomes visible.
        service.products.forEach {
            // A card click hands the product up to the screen, where it becomes the overlay's
            // content.
            BookingServiceCard(
                modifier = Modifier.padding(
                    vertical = spacing8,
                ),
                service = it,
                onExtraServiceClicked = {
                    onExtraServiceClicked(
                        it,
                    )
                },
            )
        }
    }
}

/**
 * Imitates the success layout while data loads, with a row of tag-sized shimmers standing in for
 * the tab row and card placeholders standing in for the list.
 */
@Composable
private fun LoadingBody(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The start and bottom padding here match the spacing that the real tab row uses.
        Row(
            modifier = Modifier
                .padding(
                    start = spacing16,
                    bottom = spacing24,
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing16),
            verticalAlignment = Alignment.Top,
        ) {
            // Each shimmer has the same size and corner radius as the other two, so the three read
            // as a row of identical pill-shaped tags.
            ShimmerBox(
                modifier = Modifier.size(
                    sizing84,
                    sizing44,
                ),
                cornerRadius = sizing24,
            )
            ShimmerBox(
                modifier = Modifier.size(
                    sizing84,
                    sizing44,
                ),
                cornerRadius = sizing24,
            )
            ShimmerBox(
                modifier = Modifier.size(
                    sizing84,
                    sizing44,
                ),
                cornerRadius = sizing24,
            )
        }
        // Always draws three placeholder cards, whatever number of products the loaded data ends
        // up holding.
        repeat(3) {
            // The horizontal and vertical padding roughly follows the spacing of the product cards
            // in Category, so the loaded list replaces the placeholders without a visible jump.
            BookingOptionItemsLoading(
                modifier = Modifier.padding(
                    horizontal = spacing16,
                    vertical = spacing8,
                ),
            )
        }
    }
}

/*
 * Private Compose pieces for a services tab screen: a full-width horizontal divider and a tab
 * indicator and divider that render nothing.
 */
/**
 * The AnimatedVisibilityScope receiver limits callers to animated-visibility content lambdas,
 * though the body uses nothing from the scope.
 */
@Composable
private fun AnimatedVisibilityScope.ServicesDivider() {
  HorizontalDivider(
    modifier = Modifier.fillMaxWidth(),
  )
}

// Tab row indicator that draws nothing.
@Composable
private fun EmptyTabIndicator(tabPositions: List<TabPosition>) {
}

// Tab row divider that draws nothing.
@Composable
private fun EmptyTabDivider() {
}
