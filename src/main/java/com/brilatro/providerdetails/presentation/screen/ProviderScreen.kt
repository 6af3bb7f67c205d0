/*
 * Renders a provider's details screen by picking a body from the UI state: a collapsing toolbar
 * over a tab-synced section list on success, a skeleton while loading, or an error screen. Side
 * effects are collected once and passed to a handler built from the navigation callback and the
 * shared currentSheet state. That state selects which overlay, gallery or about, is drawn over the
 * body. In the body, a nested scroll connection sends each vertical scroll delta to the toolbar
 * state first, so the toolbar collapses or expands before the list moves.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.ahmadhamwi.tabsync_compose.lazyListTabSync
import com.brilatro.R
import kotlinx.coroutines.CoroutineScope
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.providerdetails.presentation.screen.providerTopSection.NewProviderDetails
import com.brilatro.providerdetails.presentation.screen.gallery.Gallery
import com.brilatro.providerdetails.presentation.screen.branches.BranchesSections
import com.brilatro.providerdetails.presentation.screen.about.AboutSection
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.providerdetails.domain.entity.ProviderDetails
import com.brilatro.providerdetails.presentation.components.skeleton.DetailsSkeleton
import com.brilatro.providerdetails.presentation.screen.about.AboutOverlay
import com.brilatro.providerdetails.presentation.screen.gallery.GalleryOverlay
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsSections
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSideEffect
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsUiState
import com.brilatro.providerdetails.presentation.uistate.ProviderIntentEvent
import com.brilatro.providerdetails.presentation.uistate.ProviderRoute
import com.brilatro.uicomponent.foundation.spacing.spacing128
import com.brilatro.uicomponent.topbar.collapsingtoolbar.CollapsingToolbar
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.FixedScrollFlagState
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ProviderScreen(
    toolbarState: ToolbarState,
    onCollapsed: (Boolean) -> Unit,
    providerUiState: ProviderDetailsUiState,
    cityName: String?,
    sideEffect: Flow<ProviderDetailsSideEffect>,
    onNavigateToScreen: (ProviderRoute) -> Unit,
    onEventIntent: (ProviderIntentEvent) -> Unit
) {
    // Null means no sheet is shown. It is kept with remember, not rememberSaveable, so an open
    // sheet is lost when the screen is recreated.
    val currentSheet = remember { mutableStateOf<ProviderDetailsSheetType?>(null) }
    Box(
        modifier = Modifier.navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Any other state draws no body, but a pending sheet is still checked below.
        when (providerUiState) {
            is ProviderDetailsUiState.Success -> {
                NewDetailsBodyContent(
                    toolbarState = toolbarState,
                    onToolbarCollapsed = onCollapsed,
                    providerDetails = providerUiState.providerDetails,
                    cityName = cityName,
                    onEventIntent = onEventIntent
                )
            }

            is ProviderDetailsUiState.Loading -> DetailsSkeleton()
            is ProviderDetailsUiState.Error -> ErrorScreen()
            else -> {}
        }

        // Keyed on Unit, so collection starts once when the screen enters composition and is not
        // restarted on recomposition. collectLatest cancels a running handler when a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            sideEffect.collectLatest(sideEffectHandler(onNavigateToScreen, currentSheet))
        }

        // Clearing the state removes the overlay on the next recomposition. Both overlays call
        // this to close.
        fun dismissSheet() {
            currentSheet.value = null
        }

        currentSheet.value?.let {
            // Overlays need provider data, so they draw only in the Success state. A sheet set
            // during Loading stays pending and shows once Success arrives.
            if (providerUiState is ProviderDetailsUiState.Success) {
                with(providerUiState.providerDetails) {
                    when (it) {
                        ProviderDetailsSheetType.GalleryPreview -> {
                            // A picture click closes the gallery first, then sends the full
                            // picture list, the logo and the clicked index as one event.
                            GalleryOverlay(
                                providerName = providerName,
                                pictures = pictures,
                                pictureOnClick = { clickedPictureIndex ->
                                    dismissSheet()
                                    onEventIntent(
                                        ProviderIntentEvent.OnPictureClick(
                                            pictures = pictures,
                                            providerLogo = providerLogo,
                                            index = clickedPictureIndex
                                        )
                                    )
                                },
                                onDismiss = { dismissSheet() }
                            )
                        }

                        ProviderDetailsSheetType.AboutInfo -> {
                            // When about is null, nothing is drawn, yet currentSheet keeps
                            // AboutInfo until something else resets it.
                            about?.let { info ->
                                AboutOverlay(
                                    title = providerName,
                                    text = info,
                                    onDismiss = { dismissSheet() }
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
private fun NewDetailsBodyContent(
    modifier: Modifier = Modifier,
    toolbarState: ToolbarState,
    onToolbarCollapsed: (Boolean) -> Unit,
    providerDetails: ProviderDetails,
    cityName: String?,
    onEventIntent: (ProviderIntentEvent) -> Unit
) {
    // The section order from getSections is fixed here. Its indices, for example [0, 1, 2], are
    // the keys that lazyListTabSync uses to link tabs to list positions.
    val sectionState = remember { mutableStateOf(getSections()) }
    // Yields the selected tab, a setter that scrolls the list to a section, and the LazyListState
    // that the list and the scroll connection below share.
    val (selectedTabIndex, setSelectedTabIndex, listState) =
        lazyListTabSync(
            sectionState.value.indices.toList()
        )
    val coroutineScope = rememberCoroutineScope()

    // Runs again on every progress change. Only an exact 0f counts as collapsed, so a progress of
    // 0.01f still reports false.
    LaunchedEffect(toolbarState.progress) {
        if (toolbarState.progress == 0f) {
            onToolbarCollapsed(true)
        } else {
            onToolbarCollapsed(false)
        }
    }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            // The toolbar takes its share of the vertical scroll before the list does.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // The toolbar is told the list sits at its very top only when the first item is
                // visible with zero offset.
                toolbarState.scrollTopLimitReached =
                    listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
                // An upward drag has a negative y, so subtracting it makes scrollOffset grow as
                // the content moves up.
                toolbarState.scrollOffset -= available.y
                // Returns whatever the toolbar state reports as consumed, and the list gets only
                // the rest of the delta.
                return Offset(0f, toolbarState.consumed)
            }

            // After a downward fling the toolbar settles in its own coroutine.
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Only leftover downward velocity, where y > 0, triggers settling. Upward flings
                // end in whatever state the list leaves.
                if (available.y > 0) {
                    // Launched apart so onPostFling returns at once instead of waiting for the
                    // settle animation.
                    coroutineScope.launch {
                        settleAfterFling(toolbarState, available, listState, coroutineScope)
                    }
                }

                return super.onPostFling(consumed, available)
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize()) {
        // The list is a child of this Box, so its scroll events pass through the connection before
        // the list uses them.
        Box(modifier = modifier.nestedScroll(nestedScrollConnection), contentAlignment = Alignment.TopStart) {
            // The layer block is rebuilt only when toolbarState changes, not on each scroll frame.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(remember(toolbarState) { toolbarLayer(toolbarState) })
                    .pointerInput(Unit, pointerScrollBlock(coroutineScope)),
                state = listState,
                contentPadding = PaddingValues(
                    bottom = if (toolbarState is FixedScrollFlagState) spacing128 else 0.dp
                ),
                content = sectionItems(
                    sectionsState = sectionState,
                    providerDetails = providerDetails,
                    cityName = cityName,
                    onEventIntent = onEventIntent
                )
            )

            // Placed after the list in the Box, so it is drawn on top. Its height is converted
            // from pixels to dp on every recomposition as the toolbar shrinks.
            CollapsingToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { toolbarState.height.toDp() })
                    .graphicsLayer(remember(toolbarState) { headerLayer(toolbarState) }),
                header = collapsingHeader(providerDetails = providerDetails, onEventIntent = onEventIntent),
                tabs = collapsingTabs(
                    selectedTabIndex = selectedTabIndex,
                    sectionsState = sectionState,
                    onNavigate = setSelectedTabIndex
                ),
                title = providerDetails.providerName,
                progress = toolbarState.progress,
                onShareClicked = remember(onEventIntent) { collapsingToolbarAction(onEventIntent = onEventIntent) },
                onBackClicked = remember(onEventIntent) {
                    // Both actions are remembered per onEventIntent, so a new callback rebuilds
                    // them.
                    collapsingToolbarSecondaryAction(onEventIntent = onEventIntent)
                }
            )
        }
    }
}

/**
 * Turns each side effect into navigation or into the sheet to show.
 */
private fun sideEffectHandler(
    onNavigateToScreen: (ProviderRoute) -> Unit,
    currentSheet: MutableState<ProviderDetailsSheetType?>,
): suspend (ProviderDetailsSideEffect) -> Unit = { effect ->
    when (effect) {
        is ProviderDetailsSideEffect.NavigateToScreen -> onNavigateToScreen(effect.route)
        is ProviderDetailsSideEffect.ShowBottomSheet -> currentSheet.value = effect.type
    }
}

/**
 * Lets the toolbar settle after a downward fling with a decay animation.
 */
private suspend fun settleAfterFling(
    toolbarState: ToolbarState,
    available: Velocity,
    listState: LazyListState,
    scope: CoroutineScope,
) = OnPostFlingAnimation(toolbarState, available, listState, scope)()

/**
 * The list sits below the toolbar, moves up with it and stays fully opaque.
 */
private fun toolbarLayer(toolbarState: ToolbarState): GraphicsLayerScope.() -> Unit = {
    translationY = toolbarState.height + toolbarState.offset
    alpha = 1f
}

/**
 * The toolbar moves with its offset and fades in as progress falls.
 */
private fun headerLayer(toolbarState: ToolbarState): GraphicsLayerScope.() -> Unit = {
    translationY = toolbarState.offset
    alpha = 1f - toolbarState.progress
}

/**
 * Consumes every horizontal drag on the list, so only vertical scrolling reaches it.
 */
private fun pointerScrollBlock(scope: CoroutineScope): suspend PointerInputScope.() -> Unit = {
    scope.launch {
        detectHorizontalDragGestures { change, _ -> change.consume() }
    }
}

/**
 * One list item per section, in tab order: the overview, the about text and the branches.
 */
private fun sectionItems(
    sectionsState: MutableState<List<Pair<ProviderBranchDetailsSections, Int>>>,
    providerDetails: ProviderDetails,
    cityName: String?,
    onEventIntent: (ProviderIntentEvent) -> Unit,
): LazyListScope.() -> Unit = {
    items(sectionsState.value) { (section, _) ->
        when (section) {
            ProviderBranchDetailsSections.OVERVIEW ->
                NewProviderDetails(Modifier.padding(top = spacing32), providerDetails, cityName)

            ProviderBranchDetailsSections.ABOUT -> providerDetails.about?.let { about ->
                AboutSection(about = about, onSeeMore = { onEventIntent(ProviderIntentEvent.OnAboutSeeMore) })
            }

            ProviderBranchDetailsSections.BRANCHES -> BranchesSections(
                branchData = providerDetails.branches,
                onBranchClick = { onEventIntent(ProviderIntentEvent.OnBranchClick(it)) },
            )

            else -> {}
        }
    }
}

/**
 * The collapsing header: the provider's pictures, which open the gallery sheet on a tap.
 */
private fun collapsingHeader(
    providerDetails: ProviderDetails,
    onEventIntent: (ProviderIntentEvent) -> Unit,
): @Composable () -> Unit = {
    Gallery(
        galleryList = providerDetails.pictures,
        is3D = false,
        isClosed = false,
        modifier = Modifier.fillMaxSize(),
        galleryOnClick = { onEventIntent(ProviderIntentEvent.OnGalleryClick) },
    )
}

/**
 * The toolbar's tab row, one tab per section.
 */
private fun collapsingTabs(
    selectedTabIndex: Int,
    sectionsState: MutableState<List<Pair<ProviderBranchDetailsSections, Int>>>,
    onNavigate: (Int) -> Unit,
): @Composable () -> Unit = {
    DetailsBodyContentTabRow(selectedTabIndex, sectionsState, onNavigate)()
}

/** The toolbar's share action. */
private fun collapsingToolbarAction(onEventIntent: (ProviderIntentEvent) -> Unit): () -> Unit =
    { onEventIntent(ProviderIntentEvent.ShareProvider) }

/** The toolbar's back action. */
private fun collapsingToolbarSecondaryAction(onEventIntent: (ProviderIntentEvent) -> Unit): () -> Unit =
    { onEventIntent(ProviderIntentEvent.GoBack) }

/**
 * The list order is the tab order, and each title is a string resource id paired with its section.
 */
private fun getSections(): List<Pair<ProviderBranchDetailsSections, Int>> =
    listOf(
        ProviderBranchDetailsSections.OVERVIEW to R.string.provider_section_overview,
        ProviderBranchDetailsSections.ABOUT to R.string.provider_section_about,
        ProviderBranchDetailsSections.BRANCHES to R.string.branches
    )
