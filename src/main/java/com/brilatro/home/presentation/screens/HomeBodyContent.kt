/*
 * Builds the home screen's scrollable body as one vertical column of sections in a fixed order,
 * each shown only when its data or flag allows. Every interaction goes through the single
 * onEventItemAction callback taking a HomeIntentEvent. Each section gets its own handler built
 * from that callback and wrapped in remember keyed on it, so the handler keeps its identity across
 * recompositions and is rebuilt only when a different callback is passed. Nullable lists, the
 * guest flag, the account and subscription states and the optional price decide which sections
 * appear.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.home.data.model.Categories
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.home.domain.entity.PromotionsData
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.home.presentation.components.ActionCard
import com.brilatro.home.presentation.components.Categories
import com.brilatro.home.presentation.components.ExploreSection
import com.brilatro.home.presentation.components.Promotions
import com.brilatro.home.presentation.components.ProvidersList
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16

@Suppress("MagicNumber")
@Composable
private fun HomeBodyContent(
    subscriptionUiState: SubscriptionUiState,
    isGuest: Boolean,
    promotionsList: List<PromotionsData>?,
    categories: List<Categories>?,
    currentBookedClass: BookedClass?,
    accountUiState: AccountUiState,
    freeTrial: FreeTrialModel,
    onEventItemAction: (HomeIntentEvent) -> Unit,
    subscriptionInfo: OldSubscriptionInfo?,
    recommendedProviders: List<ProviderData>?,
    trendingFitnessProviders: List<ProviderData>?,
    beyondFitnessProviders: List<ProviderData>?,
    newlyAddedProviders: List<GymSummaryData>?,
    plansStartPrice: Double?,
    exploreActivities: List<GymSummaryData>?,
    onPlayStoriesClicked: () -> Unit,
    onViewGymsClicked: () -> Unit,
    isOldSubscribedUser: Boolean,
    preferencesUiState: PreferencesUiState
) {
    // The whole body scrolls as one Column with verticalScroll, so every visible section is
    // composed at once rather than lazily; rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner depends only on the subscription state, not on isGuest, so it shows for
        // anyone whose subscription is not auto-renewing.
        AnimatedVisibility(visible = !subscriptionUiState.isAutoRenewal) {
            with(AutoRenewStoppedSlot(onEventItemAction)) { invoke() }
        }

        // Show story Card for Guest, not for LoggedInUser
        AnimatedVisibility(visible = isGuest) {
            with(GuestBannerSlot(
                onPlayStoriesClicked = onPlayStoriesClicked
            )) { invoke() }
        }

        // Only null hides promotions: an empty non-null list still composes Promotions, unlike
        // categories and the provider lists, which also skip empty lists.
        promotionsList?.let { promotionsList ->
            val promotionsAction = remember(onEventItemAction) {
                PromotionRedirectionAction(onEventItemAction)
            }
            Promotions(
                modifier =
                    Modifier
                        .padding(horizontal = spacing16, vertical = spacing12),
                promotionsList = promotionsList,
                onPromotionClicked = promotionsAction
            )
        }
        // isNullOrEmpty covers both cases, so a null list and an empty list both hide the
        // categories section.
        if (!categories.isNullOrEmpty()) {
            val categoryAction =
                remember(onEventItemAction) {
                    OpenCategoryDetailsAction(onEventItemAction)
                }
            Categories(
                categories,
                modifier =
                    Modifier
                        .padding(horizontal = spacing16)
                        .padding(bottom = spacing16),
                onCategoryClicked = categoryAction
            )
        }

        // Recently booked class card. shown immediately after loading of recentBooked class.
        AnimatedVisibility(visible = currentBookedClass != null) {
            // The card receives the nullable value as is, because AnimatedVisibility keeps its
            // content composed while the exit animation runs, so it may be recomposed with null as
            // it fades out.
            CurrentBookedClassContent(
                currentBookedClass,
                onEventItemAction
            )(this)
        }

        // ActionCard is always shown, and it counts as logged in only when accountUiState is
        // exactly LoggedInUserState; every other account state is treated as not logged in,
        // whatever isGuest says.
        ActionCard(
            isLoggedIn =
                accountUiState
                is AccountUiState.LoggedInUserState,
            subscriptionState = subscriptionUiState,
            freeTrial,
            onEventItemAction
        )

        // Show Subscription Card only if subscription info is available.
        AnimatedVisibility(visible = subscriptionInfo != null) {
            // As with the booked class, subscriptionInfo is passed as nullable and may be null
            // while the card animates out.
            SubscriptionContent(
                subscriptionInfo,
                onViewGymsClicked,
                onEventItemAction
            )(this)
        }

        // The three provider rows share this shape: skip the row on null or empty, remember an
        // item handler and a see-all handler, then render ProvidersList with the row's own heading
        // strings.
        recommendedProviders?.let { recommendedProviders ->
            if (recommendedProviders.isNotEmpty()) {
                val itemAction = remember(onEventItemAction) { OpenGymDetailsSectionAction(onEventItemAction) }
                val seeAllAction = remember(onEventItemAction) { ExploreActivitiesSectionAction(onEventItemAction) }

                // This inner let only renames the list to it and does not change it.
                recommendedProviders.let {
                    ProvidersList(
                        it,
                        modifier =
                            Modifier
                                .padding(horizontal = spacing16, vertical = spacing12),
                        title = stringResource(R.string.recommended_for_you),
                        desc = stringResource(R.string.recommended_for_you_desc),
                        showAccessWarning = isOldSubscribedUser,
                        onGymClicked = itemAction,
                        onExploreAll = seeAllAction
                    )
                }
            }
        }

        // Account Info section
        AnimatedVisibility(visible = !isGuest) {
            // The account section is placed between the recommended and trending rows and is shown
            // only to non-guests, so it is the exact opposite of the guest story card.
            ReferralContent(accountUiState, onEventItemAction)(this)
        }

        // Same shape as the recommended row, with trending handlers and strings.
        trendingFitnessProviders?.let { trendingFitnessProviders ->
            if (trendingFitnessProviders.isNotEmpty()) {
                val itemAction = remember(onEventItemAction) { OpenGymDetailsSectionAction(onEventItemAction) }
                val seeAllAction = remember(onEventItemAction) { ExploreActivitiesSectionAction(onEventItemAction) }

                trendingFitnessProviders.let {
                    ProvidersList(
                        it,
                        modifier =
                            Modifier
                                .padding(horizontal = spacing16, vertical = spacing12),
                        title = stringResource(R.string.trending_fitness),
                        desc = stringResource(R.string.trending_fitness_desc),
                        showAccessWarning = isOldSubscribedUser,
                        onGymClicked = itemAction,
                        onExploreAll = seeAllAction
                    )
                }
            }
        }

        // Same shape again, with beyond-fitness handlers and strings.
        beyondFitnessProviders?.let { beyondFitnessProviders ->
            if (beyondFitnessProviders.isNotEmpty()) {
                val itemAction = remember(onEventItemAction) { OpenGymDetailsSectionAction(onEventItemAction) }
                val seeAllAction = remember(onEventItemAction) { ExploreActivitiesSectionAction(onEventItemAction) }

                beyondFitnessProviders.let {
                    ProvidersList(
                        it,
                        modifier =
                            Modifier
                                .padding(horizontal = spacing16, vertical = spacing12),
                        title = stringResource(R.string.beyond_fitness),
                        desc = stringResource(R.string.beyond_fitness_desc),
                        showAccessWarning = isOldSubscribedUser,
                        onGymClicked = itemAction,
                        onExploreAll = seeAllAction
                    )
                }
            }
        }

        // This section differs from the provider rows in three ways: it takes GymSummaryData, it
        // has only an item handler and no see-all handler, and it pads only vertically.
        newlyAddedProviders?.let { newlyAddedProviders ->
            if (newlyAddedProviders.isNotEmpty()) {
                val itemAction =
                    remember(onEventItemAction) {
                        OpenGymDetailsSectionAction(onEventItemAction)
                    }
                NewlyAddedSection(
                    modifier =
                        Modifier
                            .padding(vertical = spacing12),
                    gyms = newlyAddedProviders,
                    title = stringResource(R.string.newly_added_places),
                    desc = stringResource(R.string.top_brands),
                    onGymClicked = itemAction
                )
            }
        }

        // Show Start Price Card only if Guest and has some plans Amount.
        AnimatedVisibility(visible = isGuest && plansStartPrice != null) {
            // Both conditions must hold. For example, a guest with a null price sees nothing here,
            // and so does a logged-in user who has a price.
            with(PlansSectionSlot(
                plansStartPrice,
                onEventItemAction
            )) { invoke() }
        }

        // Explore is the last section. Besides the summaries, it gets preferencesUiState and
        // applies padding on all sides rather than per axis.
        exploreActivities?.let { gymSummaries ->
            if (gymSummaries.isNotEmpty()) {
                val exploreAction = remember(onEventItemAction) { ExploreActivitiesSectionAction(onEventItemAction) }
                ExploreSection(
                    modifier =
                        Modifier
                            .padding(spacing16),
                    exploreActivities = gymSummaries,
                    preferencesUiState = preferencesUiState,
                    onMapClick = exploreAction
                )
            }
        }
    }
}
