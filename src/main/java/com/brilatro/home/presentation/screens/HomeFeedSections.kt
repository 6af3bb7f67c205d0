/*
 * The home feed sections that HomeScreen's body lays out: the promotions pager, the activities
 * row, the current booking card, the provider lists, the explore-activities card, the stories
 * entry and the account shortcuts. Each one is a thin layer over the shared home components
 * (Promotions, Categories, CurrentBookedClassInfo, ProvidersList, NewlyAddedSection, GuestBanner,
 * AccountSection) that turns their callbacks into the callbacks HomeScreen passes.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.presentation.components.AccountSection
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.home.data.model.Categories
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.home.domain.entity.PromotionsData
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.home.presentation.components.Categories
import com.brilatro.home.presentation.components.CurrentBookedClassInfo
import com.brilatro.home.presentation.components.GuestBanner
import com.brilatro.home.presentation.components.Promotions
import com.brilatro.home.presentation.components.ProvidersList
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * A tapped promotion is sent as PromotionRedirection with its redirection info.
 */
@Composable
fun PromotionsViewPager(
    promotionsList: List<PromotionsData>,
    onEventItemAction: (HomeIntentEvent) -> Unit,
) {
    // The pager gets both horizontal and vertical padding here; the tapped promotion is passed
    // unchanged as the event's payload.
    Promotions(
        modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
        promotionsList = promotionsList,
        onPromotionClicked = { onEventItemAction(HomeIntentEvent.PromotionRedirection(it)) },
    )
}

/**
 * Activities come in as the Categories data model, and a tap hands the whole tapped item back, not
 * only its id.
 */
@Composable
fun EmbeddedActivitiesListDsl(
    modifier: Modifier = Modifier,
    onActivityClicked: (Categories) -> Unit,
    listOfActivities: List<Categories>,
) {
    // This call resolves to the components composable rather than the data class constructor,
    // since only the composable takes modifier and onCategoryClicked; horizontal padding is
    // appended to the caller's modifier, not replacing it.
    Categories(
        listOfActivities,
        modifier = modifier.padding(horizontal = spacing16),
        onCategoryClicked = onActivityClicked,
    )
}

/**
 * The card itself has one action, onClick. onShowPlans and onSignIn are taken for the caller's
 * plan and sign-in entry points and are not drawn by this card.
 */
@Composable
fun MyBookingsView(
    modifier: Modifier = Modifier,
    bookedClassData: BookedClass,
    onClick: () -> Unit,
    onShowPlans: () -> Unit,
    onSignIn: () -> Unit,
) {
    // The caller's modifier goes through without added padding, so unlike the other sections here,
    // spacing around the booking card is left to the caller.
    CurrentBookedClassInfo(
        modifier = modifier,
        bookedClass = bookedClassData,
        onClick = onClick,
    )
}

/**
 * Package (super) users see the access warning on each card, and their "explore all" tile opens the
 * gyms they can visit; other users get the cards only.
 */
@Composable
private fun HomeProvidersList(
    isSuperUser: Boolean,
    title: String,
    description: String,
    listOfProviders: List<ProviderData>,
    onProviderClicked: (Int) -> Unit,
    onViewGymsClicked: () -> Unit,
) {
    // Every provider section passes through this call, so the padding here sets the spacing of the
    // recommended, trending and beyond-fitness lists together.
    ProvidersList(
        listOfProviders,
        modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
        title = title,
        desc = description,
        showAccessWarning = isSuperUser,
        onGymClicked = onProviderClicked,
        onExploreAll = if (isSuperUser) onViewGymsClicked else null,
    )
}

/**
 * Title and tooltip text come straight from the caller, and drawing goes through
 * HomeProvidersList, so super-user handling matches the other provider sections.
 */
@Composable
fun RecommendedProvidersListView(
    isSuperUser: Boolean,
    plansStartPrice: Double?,
    titleRes: String,
    toolTipDescription: String,
    accountUiState: AccountUiState,
    listOfProviders: List<ProviderData>,
    onAddToFavourites: (providerId: Int, isAddedToFavourite: Boolean) -> Unit,
    onProviderClicked: (Int) -> Unit,
    onExplorePlans: () -> Unit,
    onViewGymsClicked: () -> Unit,
) {
    // Arguments are positional and follow HomeProvidersList's order: super-user flag, title,
    // description, providers, provider tap, view-gyms tap.
    HomeProvidersList(isSuperUser, titleRes, toolTipDescription, listOfProviders, onProviderClicked, onViewGymsClicked)
}

/**
 * Same shape as the recommended list; only the parameter names and order on the outside differ.
 */
@Composable
fun TrendingFitnessPlacesView(
    isSuperUser: Boolean,
    plansStartPrice: Double?,
    title: String,
    toolTipDescription: String,
    listOfProviders: List<ProviderData>,
    accountUiState: AccountUiState,
    onAddToFavourites: (providerId: Int, isAddedToFavourite: Boolean) -> Unit,
    onProviderClicked: (Int) -> Unit,
    onViewGymsClicked: () -> Unit,
) {
    HomeProvidersList(isSuperUser, title, toolTipDescription, listOfProviders, onProviderClicked, onViewGymsClicked)
}

/**
 * Unlike the two sections above, the title and description are fixed string resources rather than
 * caller text.
 */
@Composable
fun BeyondFitnessProvidersView(
    isSuperUser: Boolean,
    plansStartPrice: Double?,
    listOfProviders: List<ProviderData>,
    accountUiState: AccountUiState,
    onAddToFavourites: (providerId: Int, isAddedToFavourite: Boolean) -> Unit,
    onProviderClicked: (Int) -> Unit,
    onExplorePlans: () -> Unit,
    onViewGymsClicked: () -> Unit,
) {
    HomeProvidersList(
        isSuperUser,
        stringResource(R.string.beyond_fitness),
        stringResource(R.string.beyond_fitness_desc),
        listOfProviders,
        onProviderClicked,
        onViewGymsClicked,
    )
}

/**
 * This section takes GymSummaryData items rather than ProviderData, so it draws through
 * NewlyAddedSection instead of HomeProvidersList.
 */
@Composable
fun NewlyAddedGymsListView(
    isSuperUser: Boolean,
    plansStartPrice: Double?,
    listOfProviders: List<GymSummaryData>,
    accountUiState: AccountUiState,
    onAddToFavourites: (providerId: Int, isAddedToFavourite: Boolean) -> Unit,
    onProviderClicked: (Int) -> Unit,
    onExplorePlans: () -> Unit,
    onViewGymsClicked: () -> Unit,
) {
    // Only vertical padding is applied here, while the provider lists also get horizontal padding;
    // a tap reports the gym's id through onProviderClicked.
    NewlyAddedSection(
        modifier = Modifier.padding(vertical = spacing12),
        gyms = listOfProviders,
        title = stringResource(R.string.newly_added_places),
        desc = stringResource(R.string.top_brands),
        onGymClicked = onProviderClicked,
    )
}

/**
 * A row of activity pictures, each opening its place by id, under a title and description, with a
 * call-to-action button below.
 */
@Composable
fun ActivityCardView(
    titleRes: String,
    description: String,
    listOfActivities: List<GymSummaryData>,
    onActivityCtaClicked: () -> Unit,
    onActivityCardClicked: (Int) -> Unit,
) {
    // The column pads its whole content and spacedBy puts an spacing8 gap between the title,
    // description, picture row and button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16, vertical = spacing12),
        verticalArrangement = Arrangement.spacedBy(spacing8),
    ) {
        Text(
            text = titleRes,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
        )
        // The description uses the lighter neutral700 colour and footnote style, so it reads as
        // secondary to the h6 title.
        Text(
            text = description,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteRegular,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing8)) {
            // No key is given, so items are tracked by position; a reordered list recomposes
            // pictures by index rather than by activity.
            items(listOfActivities) { activity ->
                NetworkImage(
                    modifier = Modifier
                        .size(sizing128)
                        .clip(RoundedCornerShape(sizing8))
                        .clickable { onActivityCardClicked(activity.id) },
                    url = activity.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The button's extra top padding of spacing4 adds to the column's spacing8 gap, so it sits
        // further from the picture row than the other items sit from each other.
        OnePassOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing4),
            onClick = onActivityCtaClicked,
        ) {
            // The label is the fixed explore_all string, whatever title the card shows.
            Text(
                text = stringResource(R.string.explore_all),
                style = MaterialTheme.onePassTypography.bodySmallBold,
            )
        }
    }
}

@Composable
fun WatchOnBoardingStoriesView(onPlayStoriesClicked: () -> Unit) {
    // GuestBanner takes the tap callback as its only argument.
    GuestBanner(onPlayStoriesClicked)
}

/**
 * Shortcuts at the end of the feed: check in, refer a friend and explore, each sent as its home
 * intent.
 */
@Composable
fun MyAccountOptions(onEventItemAction: (HomeIntentEvent) -> Unit) {
    // The three shortcuts appear in declaration order, and each maps to one fixed HomeIntentEvent
    // object with no payload.
    Column(modifier = Modifier.padding(horizontal = spacing16)) {
        AccountSection(
            iconResId = R.drawable.check_in_scan,
            title = stringResource(R.string.check_in),
            onClick = { onEventItemAction(HomeIntentEvent.OpenCheckIn) },
        )
        AccountSection(
            iconResId = R.drawable.gift_referral,
            title = stringResource(R.string.refer_now),
            onClick = { onEventItemAction(HomeIntentEvent.OpenReferral) },
        )
        AccountSection(
            iconResId = R.drawable.nav_map_icon,
            title = stringResource(R.string.explore),
            onClick = { onEventItemAction(HomeIntentEvent.ExploreActivities) },
        )
    }
}
