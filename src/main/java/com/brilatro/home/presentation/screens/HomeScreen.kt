/*
 * Renders the home screen from a set of ui states and sends every user action upward as a
 * HomeIntentEvent through one callback. HomeScreen chooses between the loaded body, a skeleton and
 * an error screen based on HomeUiState. It owns two pieces of behaviour itself: whether the
 * onboarding stories overlay is showing, and which bottom sheet to open, using the showBottomSheet
 * hook it is given. BodyContent receives the unpacked home data and lays out a top bar, a search
 * button and a pull-to-refresh column of sections. Each section is hidden when its data is empty
 * or when the account or subscription state rules it out.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.brilatro.R
import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.screen.PullToRefreshLayout
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.home.data.model.Categories
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.home.domain.entity.PromotionsData
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.home.presentation.HomeSkeleton
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.home.presentation.uiStates.HomeIntentEvent.OnManageMyPlan
import com.brilatro.home.presentation.uiStates.HomeUiState
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState.CreditSubscriptionState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState.CreditsExpiredState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState.PackageSubscriptionState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing28
import com.brilatro.uicomponent.foundation.spacing.spacing80
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import androidx.compose.ui.res.stringResource

/**
 * Entry composable for the home tab. The caller owns all the states and handles every
 * HomeIntentEvent. Bottom sheets are opened through showBottomSheet. That hook takes a composable
 * content lambda and passes it a close callback, which the sheet content wires to its own close
 * action.
 */
@Composable
fun HomeScreen(
    isContentRefreshing: Boolean,
    homeUiState: HomeUiState,
    accountUiState: AccountUiState,
    preferencesUiState: PreferencesUiState,
    subscriptionUiState: SubscriptionUiState,
    hasUnreadNotification: Boolean,
    networkGuidelinesUiState: DataRetrieveUiState<NetworkGuideLinesData>,
    onEventItemAction: (HomeIntentEvent) -> Unit,
    showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit,
) {
    // Tracks whether the onboarding stories overlay is showing. It is held with remember, so it
    // survives recomposition but resets to false when HomeScreen leaves the composition.
    // BodyContent sets it to true through onPlayStoriesClicked, and the overlay's hide callback
    // sets it back to false.
    var showOnBoardingStories by remember { mutableStateOf(false) }

    // Shared handler for the top bar's top-ups action. When top-ups are enabled, it opens the
    // top-up sheet. Otherwise it falls back to the manage-plan flow. For example, with false the
    // only effect is that OnManageMyPlan is dispatched, and no sheet opens.
    val onTopUpsClick: (isTopUpEnabled: Boolean) -> Unit = { isTopUpsEnable ->
        if (isTopUpsEnable) {
            // The hide callback given by showBottomSheet becomes the sheet's onCloseClick, so the
            // sheet content can dismiss itself.
            showBottomSheet { hideSheet ->
                HomeScreenTopUpSelectionOverlay(
                    onEventItemAction = onEventItemAction,
                    onDismiss = hideSheet,
                )
            }
        } else {
            // OnManageMyPlan, so a disabled top-up leads the user to their plan.
            onEventItemAction(HomeIntentEvent.OnManageMyPlan)
        }
    }

    // Only SuccessState renders the body. LoadingState shows the skeleton and ErrorState shows the
    // generic error screen. Any other HomeUiState value renders nothing in this branch, though the
    // stories overlay below can still appear.
    when (homeUiState) {
        is HomeUiState.SuccessState -> {
            // The smart cast on homeUiState allows homeData to be read directly. The with block
            // lets the arguments below name its properties without a prefix.
            with(homeUiState.homeData) {
                // Passes the unpacked home data plus the separately supplied account, preferences
                // and subscription states. onViewGymsClicked builds a
                // ManageSubscriptionSheetContent sheet that reads the current subscriptionUiState
                // and networkGuidelinesUiState captured at this recomposition.
                BodyContent(
                    isRefreshing = isContentRefreshing,
                    accountUiState = accountUiState,
                    preferencesUiState = preferencesUiState,
                    subscriptionInfo = oldSubscriptionInfo,
                    currentBookedClass = bookedClass,
                    promotionsList = promotions.orEmpty(),
                    recommendedProviders = recommendedProviders.orEmpty(),
                    subscriptionUiState = subscriptionUiState,
                    trendingFitnessProviders = trendingFitnessProviders.orEmpty(),
                    beyondFitnessProviders = beyondFitnessProviders.orEmpty(),
                    newlyAddedProviders = newlyAddedProviders.orEmpty(),
                    exploreActivities = exploreActivities.orEmpty(),
                    categories = categoriesList.orEmpty(),
                    freeTrial = freeTrialData,
                    plansStartPrice = plansStartFrom,
                    onPlayStoriesClicked = {
                        showOnBoardingStories = true
                    },
                    hasUnreadNotification = hasUnreadNotification,
                    onTopUpsClick = onTopUpsClick,
                    onViewGymsClicked = {
                        showBottomSheet { onCloseClick ->
                            HomeScreenPackageOverlay(
                                subscriptionUiState = subscriptionUiState,
                                networkGuidelinesUiState = networkGuidelinesUiState,
                                onEventItemAction = onEventItemAction,
                                onDismiss = onCloseClick,
                            )
                        }
                    },
                    onEventItemAction = onEventItemAction,
                )
            }
        }

        is HomeUiState.LoadingState -> HomeSkeleton()

        is HomeUiState.ErrorState -> ErrorScreen()

        else -> {}
    }

    // Placed after the when, so the overlay's visibility depends only on showOnBoardingStories and
    // not on which HomeUiState branch rendered.
    if (showOnBoardingStories) {
        // The overlay closes itself by resetting the flag, which removes it from composition on
        // the next recomposition.
        OnBoardingStories(onDismiss = {
            showOnBoardingStories = false
        })
    }
}

/**
 * Lays out the loaded home content. All callbacks funnel into onEventItemAction except two:
 * onTopUpsClick and onViewGymsClicked, which HomeScreen supplies so that it can open bottom
 * sheets. Their defaults are no-ops, so any other caller that leaves them out gets buttons that do
 * nothing.
 */
@Composable
private fun BodyContent(
    isRefreshing: Boolean,
    accountUiState: AccountUiState,
    preferencesUiState: PreferencesUiState,
    subscriptionUiState: SubscriptionUiState,
    subscriptionInfo: OldSubscriptionInfo?,
    currentBookedClass: BookedClass?,
    promotionsList: List<PromotionsData>,
    recommendedProviders: List<ProviderData>,
    trendingFitnessProviders: List<ProviderData>,
    beyondFitnessProviders: List<ProviderData>,
    newlyAddedProviders: List<GymSummaryData>,
    exploreActivities: List<GymSummaryData>,
    categories: List<Categories>,
    freeTrial: FreeTrialModel?,
    plansStartPrice: Double?,
    hasUnreadNotification: Boolean,
    onPlayStoriesClicked: () -> Unit,
    onTopUpsClick: (isTopUpEnable: Boolean) -> Unit = { _ -> },
    onViewGymsClicked: () -> Unit = {},
    onEventItemAction: (action: HomeIntentEvent) -> Unit,
) {
    // Guest users lose the search button, the subscription header, the free trial card, the
    // stories entry and the booking tap action.
    val isGuest = accountUiState is AccountUiState.GuestUserState
    // A PackageSubscriptionState counts as migrated. This flag is passed as isSuperUser to every
    // provider list, gates the activity card, and changes which of the header or free trial card
    // appears.
    val isMigratedUser = subscriptionUiState is PackageSubscriptionState
    // The plan's display name is the subscription's package name; with no subscription info it
    // reads as "None", the value the header and free-trial checks below treat as no plan.
    val subscriptionData = subscriptionInfo?.subscriptionData
    val displayName = subscriptionData?.packageName ?: "None"

    // The Scaffold's content padding is applied to the pull-to-refresh layout, so the scrolling
    // column starts below the top bar rather than under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NavigationTopBar(
                Modifier.padding(horizontal = spacing16, vertical = spacing12),
                creditsPlanState =
                    if (subscriptionUiState is CreditSubscriptionState) {
                        (subscriptionUiState).plan
                    } else {
                        // The top bar gets the credit plan only when the state is
                        // CreditSubscriptionState, where the smart cast exposes plan. Every other
                        // subscription state, including guest and package states, passes null.
                        null
                    },
                preferencesUiState = preferencesUiState,
                accountUiState = accountUiState,
                hasUnreadNotification = hasUnreadNotification,
                onPreferencesClick = {
                    onEventItemAction.invoke(HomeIntentEvent.OpenPreferences)
                },
                onTopUpsClick = onTopUpsClick,
                onSearchClick = {
                    onEventItemAction.invoke(HomeIntentEvent.OpenSearchScreen)
                },
                onNotificationsClick = {
                    onEventItemAction.invoke(HomeIntentEvent.OpenNotificationsScreen)
                },
            )
        },
        floatingActionButton = {
            if (!isGuest) {
                // The search button is shown only to signed-in users and dispatches
                // OnSearchScreen.
                FloatingActionButton(
                    onClick = {
                        onEventItemAction.invoke(HomeIntentEvent.OpenSearchScreen)
                    },
                    shape = CircleShape,
                    containerColor = MaterialTheme.onePassColorsPalette.tertiary500,
                    content = ComposableSingletonsHomeScreenKt.lambda1,
                )
            }
        },
    ) { paddingValues ->
        PullToRefreshLayout(
            modifier = Modifier.padding(paddingValues),
            isRefreshing = isRefreshing,
            onRefresh = {
                onEventItemAction.invoke(HomeIntentEvent.OnRefresh)
            },
            content = {
                Column(
                    modifier =
                        Modifier
                            .background(MaterialTheme.onePassColorsPalette.backgroundPrimary)
                            .imePadding()
                            .verticalScroll(rememberScrollState()),
                ) {
                    /**
                     * ************************************ Subscription Header Section ************************************
                     */
                    if (subscriptionUiState == CreditsExpiredState) {
                        // When credits have expired, this banner replaces the subscription header.
                        // Tapping the banner and tapping its action both dispatch OnManageMyPlan.
                        // The state is compared with ==, so this branch is taken only when the
                        // value equals CreditsExpiredState.
                        MyProfileAccessInfoBanner(
                            onTopClick = { onEventItemAction(OnManageMyPlan) },
                            text = stringResource(R.string.on_hold_credits_header),
                            onActionClick = { onEventItemAction(OnManageMyPlan) },
                            accessInfoUiState =
                                AccessInfoUiState.EnabledUiState(
                                    actionText = stringResource(R.string.try_again),
                                    containerColor =
                                        MaterialTheme.onePassColorsPalette.tertiary25,
                                ),
                        )
                    } else {
                        // The header needs a non-guest, non-migrated user whose plan display name
                        // is not the literal "None". For example, displayName "Gold" with a credit
                        // state shows the header. A package (migrated) user never sees it,
                        // whatever the name.
                        if (!isGuest && (!isMigratedUser && displayName != "None")) {
                            // The plan's display name and validUntil are shown as given. The
                            // manage action leads to the same OnManageMyPlan event as the other
                            // plan entry points.
                            SubscriptionHeaderView(
                                modifier =
                                    Modifier
                                        .padding(spacing16)
                                        .fillMaxWidth(),
                                displayName = displayName,
                                validUntil = subscriptionData?.validUntil,
                                onManagePlanClicked = {
                                    onEventItemAction(OnManageMyPlan)
                                },
                            )
                        }
                    }

                    /**
                     * ************************************ Free Trial View ************************************
                     **/
                    if (freeTrial != null && !isGuest && (displayName == "None" || isMigratedUser)) {
                        // This is the counterpart of the header condition. For a non-guest, the
                        // free trial card shows exactly when the header's last two checks fail.
                        // For example, displayName "None" shows the card, and a migrated user
                        // always gets it. In the expired-credits state this card can still appear
                        // beside the banner. Tapping it sends FreeTrial with the plan's credits
                        // and days.
                        FreeTrialView(
                            freeTrialDays = freeTrial.freeTrialPlan.durationInDays,
                            modifier =
                                Modifier
                                    .background(
                                        MaterialTheme.onePassColorsPalette.transparent,
                                    ).padding(horizontal = spacing16, vertical = spacing12)
                                    .fillMaxWidth(),
                            onGoForIt = {
                                onEventItemAction(
                                    HomeIntentEvent.FreeTrial(
                                        freeTrial.freeTrialPlan.creditsAmount,
                                        freeTrial.freeTrialPlan.durationInDays,
                                    ),
                                )
                            },
                        )
                    }

                    /**
                     * ************************************ Promotions Section ************************************
                     */
                    if (promotionsList.isNotEmpty()) {
                        // The pager is composed only when there is at least one promotion. An
                        // empty list leaves no gap.
                        PromotionsViewPager(
                            promotionsList = promotionsList,
                            onEventItemAction = onEventItemAction,
                        )
                    }

                    /**
                     * ************************************ Credit Expired Views ************************************
                     **/
                    if (subscriptionUiState == CreditsExpiredState) {
                        // These expired-credit cards sit below the promotions. Both their actions
                        // dispatch OnManageMyPlan, as the banner at the top does, so every
                        // expired-credit action ends in the same place.
                        Column(
                            verticalArrangement = spacedBy(spacing16),
                            modifier = Modifier.padding(horizontal = spacing16),
                        ) {
                            // Opens plan management rather than a separate expired-plan screen.
                            YourPlanExpiredView(onViewMyPlan = {
                                onEventItemAction(OnManageMyPlan)
                            })

                            // The check-now action uses the same manage-plan event as the other
                            // expired-credit cards.
                            ProRatedCostsView(onCheckNow = {
                                onEventItemAction(OnManageMyPlan)
                            })
                        }
                    }

                    /**
                     * ************************************ Activities Near View ************************************
                     **/
                    if (categories.isNotEmpty()) {
                        // Shows the category row only when categories exist. A tapped item is sent
                        // back as OpenCategoryDetails with the clicked value.
                        EmbeddedActivitiesListDsl(
                            modifier =
                                Modifier
                                    .padding(top = spacing16)
                                    .fillMaxWidth(),
                            onActivityClicked = {
                                onEventItemAction(HomeIntentEvent.OpenCategoryDetails(it))
                            },
                            listOfActivities = categories,
                        )
                    }

                    /**
                     * ************************************ Booking In Progress ************************************
                     **/
                    if (currentBookedClass != null && !currentBookedClass.className.isNullOrEmpty()) {
                        // An empty className is treated as having no current booking, so the card
                        // is skipped. The bottom padding is added after the all-round padding, so
                        // the card gets extra space below it.
                        MyBookingsView(
                            modifier =
                                Modifier
                                    .padding(spacing16)
                                    .fillMaxWidth()
                                    .padding(bottom = spacing28),
                            bookedClassData = currentBookedClass,
                            onClick = {
                                if (!isGuest) {
                                    // Guests tapping the card dispatch nothing. The plans and
                                    // sign-in actions still work for them.
                                    onEventItemAction.invoke(HomeIntentEvent.OnBookedClassClick(currentBookedClass))
                                }
                            },
                            onShowPlans = {
                                onEventItemAction.invoke(HomeIntentEvent.SubscribeNow)
                            },
                            onSignIn = {
                                onEventItemAction.invoke(HomeIntentEvent.OnSignIn)
                            },
                        )
                    }

                    /**
                     * ************************************ Recommended Providers Section ************************************
                     **/
                    if (recommendedProviders.isNotEmpty()) {
                        // The provider sections below share one pattern. Favourites toggles become
                        // OnAddToFavourites(providerId, isAddedToFavourite), taps become
                        // OpenGymDetails, and the gyms action opens the sheet that HomeScreen
                        // builds. plansStartPrice is passed through even when it is null.
                        RecommendedProvidersListView(
                            isSuperUser = isMigratedUser,
                            plansStartPrice = plansStartPrice,
                            titleRes = stringResource(R.string.recommended_for_you),
                            toolTipDescription = "This is based on your preferences",
                            accountUiState = accountUiState,
                            listOfProviders = recommendedProviders,
                            onAddToFavourites = { providerId, isAddedToFavourite ->
                                onEventItemAction.invoke(
                                    HomeIntentEvent.OnAddToFavourites(
                                        providerId,
                                        isAddedToFavourite,
                                    ),
                                )
                            },
                            onProviderClicked = {
                                onEventItemAction.invoke(HomeIntentEvent.OpenGymDetails(it))
                            },
                            onExplorePlans = {
                                onEventItemAction.invoke(HomeIntentEvent.SubscribeNow)
                            },
                            onViewGymsClicked = { onViewGymsClicked.invoke() },
                        )

                        // The spacer lives inside the same if, so a hidden section leaves no empty
                        // gap. The sections that follow repeat this.
                        Spacer(Modifier.height(spacing24))
                    }

                    // Shown only for migrated users who have explore activities. Unlike the
                    // provider sections, it has no trailing spacer.
                    if (exploreActivities.isNotEmpty() && isMigratedUser) {
                        // The call-to-action reuses onViewGymsClicked, so it opens the same
                        // manage-subscription sheet as the gyms buttons in the provider lists.
                        // Tapping a card sends OpenGymDetails, the same event as the provider
                        // cards.
                        ActivityCardView(
                            titleRes = stringResource(R.string.activities_cta_title),
                            description = stringResource(R.string.activities_cta_desp),
                            listOfActivities = exploreActivities,
                            onActivityCtaClicked = onViewGymsClicked,
                            onActivityCardClicked = {
                                onEventItemAction.invoke(HomeIntentEvent.OpenGymDetails(it))
                            },
                        )
                    }

                    /**
                     * ************************************ Trending Fitness Places Section ************************************
                     **/
                    if (trendingFitnessProviders.isNotEmpty()) {
                        // This section has no explore-plans callback, unlike the recommended,
                        // beyond-fitness and newly-added sections. Its tooltip text comes from a
                        // string resource rather than a literal.
                        TrendingFitnessPlacesView(
                            isSuperUser = isMigratedUser,
                            plansStartPrice = plansStartPrice,
                            title = stringResource(R.string.trending_fitness_places),
                            toolTipDescription = stringResource(R.string.max_5_providers),
                            listOfProviders = trendingFitnessProviders,
                            accountUiState = accountUiState,
                            onAddToFavourites = { providerId, isAddedToFavourite ->
                                onEventItemAction.invoke(
                                    HomeIntentEvent.OnAddToFavourites(providerId, isAddedToFavourite),
                                )
                            },
                            onProviderClicked = {
                                onEventItemAction.invoke(HomeIntentEvent.OpenGymDetails(it))
                            },
                            onViewGymsClicked = { onViewGymsClicked.invoke() },
                        )

                        // Separates the trending section from the next one, and only when the
                        // trending section is present.
                        Spacer(Modifier.height(spacing24))
                    }

                    /**
                     * ************************************ Beyond Fitness Section ************************************
                     **/
                    if (beyondFitnessProviders.isNotEmpty()) {
                        // This section has no title or tooltip arguments. Otherwise it uses the
                        // same favourites, provider, plans and gyms wiring as the recommended
                        // list.
                        BeyondFitnessProvidersView(
                            isSuperUser = isMigratedUser,
                            plansStartPrice = plansStartPrice,
                            listOfProviders = beyondFitnessProviders,
                            accountUiState = accountUiState,
                            onAddToFavourites = { providerId, isAddedToFavourite ->
                                onEventItemAction.invoke(
                                    HomeIntentEvent.OnAddToFavourites(
                                        providerId,
                                        isAddedToFavourite,
                                    ),
                                )
                            },
                            onProviderClicked = {
                                onEventItemAction.invoke(HomeIntentEvent.OpenGymDetails(it))
                            },
                            onExplorePlans = {
                                onEventItemAction.invoke(HomeIntentEvent.SubscribeNow)
                            },
                            onViewGymsClicked = { onViewGymsClicked.invoke() },
                        )

                        // Trailing gap for the beyond-fitness section, shown only with it.
                        Spacer(Modifier.height(spacing24))
                    }

                    /**
                     * ************************************ Newly Added Gyms Section ************************************
                     **/
                    if (newlyAddedProviders.isNotEmpty()) {
                        // This list takes GymSummaryData items rather than ProviderData, but it
                        // dispatches the same provider and favourites events as the other lists.
                        NewlyAddedGymsListView(
                            isSuperUser = isMigratedUser,
                            plansStartPrice = plansStartPrice,
                            listOfProviders = newlyAddedProviders,
                            accountUiState = accountUiState,
                            onAddToFavourites = { providerId, isAddedToFavourite ->
                                onEventItemAction.invoke(
                                    HomeIntentEvent.OnAddToFavourites(
                                        providerId,
                                        isAddedToFavourite,
                                    ),
                                )
                            },
                            onProviderClicked = {
                                onEventItemAction.invoke(HomeIntentEvent.OpenGymDetails(it))
                            },
                            onExplorePlans = {
                                onEventItemAction.invoke(HomeIntentEvent.SubscribeNow)
                            },
                            onViewGymsClicked = { onViewGymsClicked.invoke() },
                        )
                        // Trailing gap for the newly-added section, shown only with it.
                        Spacer(Modifier.height(spacing24))
                    }

                    /**
                     * ************************************ Onboarding Stories Section ************************************
                     */
                    if (!isGuest) {
                        // This button calls HomeScreen's callback, which sets
                        // showOnBoardingStories and brings up the stories overlay. Guests never
                        // see the entry point.
                        WatchOnBoardingStoriesView(onPlayStoriesClicked)
                    }
                    // Shown for every user, including guests. Whatever event the options emit is
                    // forwarded unchanged.
                    MyAccountOptions {
                        // Forwarding keeps HomeScreen's caller as the single handler of
                        // account-option events.
                        onEventItemAction(it)
                    }

                    // Extra space at the end of the scroll keeps the last options clear of the
                    // bottom edge, where the Scaffold places the floating search button for
                    // signed-in users.
                    Spacer(Modifier.height(spacing80))
                }
            },
        )
    }
}
