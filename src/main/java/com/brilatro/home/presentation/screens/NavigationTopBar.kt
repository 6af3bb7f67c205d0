/*
 * Builds the home screen's top bar from the preference, account and credit-plan state passed in,
 * and holds no state of its own. The left side shows a gender avatar and a location label that
 * opens preferences. The right side shows an optional credits chip, a notification bell and a
 * search icon. Every tap goes to a callback supplied by the caller.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.account.presentation.components.userinfo.UserImgPlaceholder
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun NavigationTopBar(
    modifier: Modifier,
    creditsPlanState: SubscriptionCreditPlan? = null,
    preferencesUiState: PreferencesUiState,
    accountUiState: AccountUiState,
    hasUnreadNotification: Boolean,
    onPreferencesClick: () -> Unit = {},
    onTopUpsClick: (Boolean) -> Unit = {},
    onSearchClick: () -> Unit,
    onNotificationsClick: () -> Unit
) {
    // The safe cast gives null for any other PreferencesUiState variant, so gender and city fall
    // back below.
    val userPreferences = preferencesUiState as? PreferencesUiState.UserPreferencesState
    // Without loaded user preferences the gender defaults to Male, and that choice drives both the
    // avatar and the label prefix.
    val genderType =
        if(userPreferences != null) {
            userPreferences.genderType
        } else {
            GenderType.Male
        }
    // Any gender other than Male gets the women string.
    val prefix =
        if (genderType == GenderType.Male) {
            stringResource(R.string.men)
        } else {
            stringResource(R.string.women)
        }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        UserImgPlaceholder(
            Modifier.size(sizing24),
            preferenceGender = genderType
        )

        // The label is the prefix, followed by ", " and the city when displayedCityName is
        // present. For example, a prefix P and a city C give "P, C", while a null city or missing
        // preferences give just "P". The padding comes after clickable, so the padded area is also
        // tappable.
        Text(
            modifier = Modifier
                .clickable { onPreferencesClick() }
                .padding(horizontal = spacing8, vertical = spacing4),
            text = "$prefix${userPreferences?.displayedCityName?.let{", $it"} ?: ""}",
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteRegular
        )
        Icon(
            contentDescription = "caret_down_sm",
            painter = painterResource(id = R.drawable.caret_down_sm)
        )
        // The weighted spacer takes up the free width and pushes the credits, bell and search
        // icons to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility (creditsPlanState != null) {
            // The visibility condition does not narrow the nullable type inside the content
            // lambda, so let supplies a non-null plan.
            creditsPlanState?.let { plan ->
                UserCredits(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = spacing4, bottom = 0.dp)
                        .clickable {
                            // The active flag is read at tap time and passed to the caller.
                            onTopUpsClick(plan.isActive)
                        },
                    isActive = plan.isActive,
                    credits = plan.remainCredits
                )
            }
        }
        // The bell appears only for logged-in users, and the unread flag swaps its drawable.
        if (accountUiState is AccountUiState.LoggedInUserState) {
            Image(
                painter = if (hasUnreadNotification) painterResource(id = R.drawable.ic_notifications) else painterResource(
                    id = R.drawable.bell_simple
                ),
                contentDescription = "ic_notifications",
                modifier = Modifier
                    .size(sizing20)
                    .clickable { onNotificationsClick() }
            )
        }
        // The search icon is always shown and is the last item in the row.
        Icon(
            modifier = Modifier
                .clickable { onSearchClick() },
            contentDescription = "search",
            painter = painterResource(id = R.drawable.ic_search)
        )
    }
}
