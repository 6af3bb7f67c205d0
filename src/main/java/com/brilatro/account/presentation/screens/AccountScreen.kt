/*
 * Renders the account tab as one vertically scrolling column: a user-info header followed by a
 * list of tappable section rows. Which rows appear depends on whether the account state is logged
 * in, and the preferences and subscription states supply row subtitles and trailing text. Every
 * row reports taps through the single onItemEventAction callback as a SectionItemEventAction, so
 * navigation is left to the caller. A preview composable renders the logged-out layout.
 */
package com.brilatro.account.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.components.AccountSection
import com.brilatro.account.presentation.components.accounttopsection.UserInfoComponent
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.account.presentation.uiStates.SectionItemEventAction
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.Util

/**
 * Stateless screen that holds no state of its own beyond scroll position. Everything shown is
 * derived from the three UI-state arguments on each recomposition.
 */
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    accountUiState: AccountUiState,
    preferencesUiState: PreferencesUiState,
    subscriptionUiState: SubscriptionUiState,
    hasUnreadNotification: Boolean,
    onItemEventAction: (SectionItemEventAction) -> Unit,
) {
    // The scroll modifier sits on the outer column, so the header and all rows scroll together as
    // one unit.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Until preferences resolve to UserPreferencesState, the header is given GenderType.Male
        // as its gender.
        UserInfoComponent(
            accountUiState = accountUiState,
            subscriptionUiState = subscriptionUiState,
            preferenceGender = if (preferencesUiState is PreferencesUiState.UserPreferencesState) preferencesUiState.genderType else GenderType.Male,
            hasUnreadNotification = hasUnreadNotification,
            onItemEventAction = onItemEventAction
        )
        // The horizontal spacing16 padding applies only to the section rows, not the header above
        // them. It adds no vertical padding.
        Column(
            modifier = Modifier.padding(horizontal = spacing16, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bookings
            if (accountUiState is AccountUiState.LoggedInUserState) {
                AccountSection(
                    iconResId = R.drawable.ic_account_bookings,
                    title = stringResource(R.string.my_bookings),
                    onClick = { onItemEventAction(SectionItemEventAction.Bookings) }
                )
            }

            // The preferences row is always shown, even to logged-out users.
            val prefTitle = stringResource(R.string.my_preferences)
            var prefSubtitle: String? = null
            // The subtitle is the localized gender word, plus ", city" when displayedCityName is
            // non-null. For example, a male user with a city gives the men string followed by ", "
            // and the city name. Any gender other than Male uses the women string. For any other
            // preferences state the subtitle stays null and is passed to AccountSection as null.
            if (preferencesUiState is PreferencesUiState.UserPreferencesState) {
                prefSubtitle =
                    (if (preferencesUiState.genderType == GenderType.Male) stringResource(R.string.men)
                    else stringResource(R.string.women)) + (preferencesUiState.displayedCityName?.let { ", $it" }
                        ?: "")
            }
            AccountSection(
                iconResId = R.drawable.ic_account_preferences,
                title = prefTitle,
                subTitle = prefSubtitle,
                onClick = { onItemEventAction(SectionItemEventAction.MyPreferences) }
            )

            // Rewards
            if (accountUiState is AccountUiState.LoggedInUserState) {
                // A missing referral or sender_amount leaves amount null, and the title then
                // formats with 0 instead. Otherwise the amount is converted with toInt before
                // localizing.
                val amount = accountUiState.userInfo.referral?.sender_amount?.toInt()?.toLocalizedString()
                AccountSection(
                    iconResId = R.drawable.ic_account_reward,
                    title = stringResource(R.string.get_x_sar, amount ?: 0),
                    onClick = { onItemEventAction(SectionItemEventAction.Rewards) }
                )
            }

            // Plan
            if (accountUiState is AccountUiState.LoggedInUserState) {
                val planTitle = stringResource(R.string.my_plan)
                var planEndType: String? = null
                var planEndVal: String? = null
                // Only one trailing text is ever set. An inactive plan shows the reactivate label.
                // An active plan shows the "until" text only when activationEndDate is non-null
                // and non-empty; otherwise there is no end text.
                if (!subscriptionUiState.isActive) {
                    planEndType = stringResource(R.string.reactivate)
                } else {
                    subscriptionUiState.activationEndDate?.takeIf { it.isNotEmpty() }?.let {
                        // The date is reformatted with the "MMM dd" pattern. If
                        // Util.formatDateForDisplay returns null, the raw date string is shown
                        // unchanged.
                        val amount = Util.formatDateForDisplay(it, "MMM dd") ?: it
                        planEndVal = stringResource(R.string.str_until_date, amount)
                    }
                }

                // Because planEndType is non-null only when the plan is inactive, the elvis
                // operator picks the reactivate label first and the end date otherwise.
                AccountSection(
                    iconResId = R.drawable.ic_account_my_plan,
                    title = planTitle,
                    desc = planEndType ?: planEndVal,
                    onClick = { onItemEventAction(SectionItemEventAction.MyPlan) }
                )
            }

            // Benefits
            if (accountUiState is AccountUiState.LoggedInUserState) {
                AccountSection(
                    iconResId = R.drawable.ic_account_benefit,
                    title = stringResource(R.string.benefits),
                    onClick = { onItemEventAction(SectionItemEventAction.Benefits) }
                )
            }

            // Payment
            if (accountUiState is AccountUiState.LoggedInUserState) {
                AccountSection(
                    iconResId = R.drawable.ic_account_payment,
                    title = stringResource(R.string.payment),
                    onClick = { onItemEventAction(SectionItemEventAction.Payment) }
                )
            }

            // Favorites
            if (accountUiState is AccountUiState.LoggedInUserState) {
                AccountSection(
                    iconResId = R.drawable.ic_account_favorites,
                    title = stringResource(R.string.myfav),
                    onClick = { onItemEventAction(SectionItemEventAction.Favorites) }
                )
            }

            // Free Trial
            if (accountUiState !is AccountUiState.LoggedInUserState) {
                // The free-trial row is the inverse of the logged-in rows: it appears for every
                // non-logged-in account state and disappears once the user logs in. The
                // help-center and settings rows below have no condition and are always shown.
                AccountSection(
                    iconResId = R.drawable.ic_free_trial,
                    title = stringResource(R.string.startAFreeTrial),
                    onClick = { onItemEventAction(SectionItemEventAction.FreeTrial) }
                )
            }

            // Help Center
            AccountSection(
                iconResId = R.drawable.ic_account_help,
                title = stringResource(R.string.help_center_faq),
                onClick = { onItemEventAction(SectionItemEventAction.HelpCenter) }
            )

            // Settings
            AccountSection(
                iconResId = R.drawable.ic_account_settings,
                title = stringResource(R.string.settings),
                onClick = { onItemEventAction(SectionItemEventAction.Settings) }
            )
        }

    }
}

/**
 * The preview uses GuestUserState, so it shows the logged-out layout: only preferences, free
 * trial, help center and settings rows appear. The subscription state is never read because the
 * plan row is hidden.
 */
@Preview(showBackground = true, widthDp = 1000, heightDp = 1200)
@Composable
fun prevAccountScreen() {
    AppTheme {
        // The UserPreferencesState gives the preferences row a subtitle built from its gender and
        // city values.
        AccountScreen(
            accountUiState = AccountUiState.GuestUserState,
            preferencesUiState = PreferencesUiState.UserPreferencesState(GenderType.Male, null),
            subscriptionUiState = SubscriptionUiState.NoSubscriptionState,
            hasUnreadNotification = false,
            onItemEventAction = {})
    }
}
