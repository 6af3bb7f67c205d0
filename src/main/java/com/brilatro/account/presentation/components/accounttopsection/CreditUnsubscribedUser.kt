/*
 * Builds the account screen's top section for a credit-plan user as a full-width column. When a
 * credit state is supplied, a right-aligned row shows a notification bell and the remaining
 * credits. The user's name and avatar are always shown below that row. The caller supplies the
 * bell's unread flag and click action.
 */
package com.brilatro.account.presentation.components.accounttopsection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.components.userinfo.UserInfo
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.AppTheme

@Composable
fun CreditUnsubscribedUser(
    modifier: Modifier = Modifier,
    userName: String,
    userImgUrl: String?,
    hasUnreadNotification: Boolean? = false,
    preferenceGender: GenderType = GenderType.Male,
    creditAccountState: SubscriptionUiState.CreditSubscriptionState? = null,
    onNotificationsClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When creditAccountState is null, the whole bell-and-credits row is left out, so
        // onNotificationsClick can never fire.
        creditAccountState?.let {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.align(Alignment.End)
            ) {
                // Because hasUnreadNotification is nullable, only true selects the unread icon;
                // false and null both fall to the plain bell.
                val painter = when (hasUnreadNotification) {
                    true -> painterResource(R.drawable.ic_notifications)
                    else -> painterResource(R.drawable.bell_simple)
                }
                Image(
                    painter = painter,
                    contentDescription = "caret_down_sm",
                    modifier = Modifier.size(sizing20)
                        .clickable { onNotificationsClick() }
                )
                // Inside let, creditAccountState is smart-cast to non-null, so isActive() and
                // plan.remainCredits are read without null checks.
                UserCredits(
                    isActive = creditAccountState.isActive,
                    credits = creditAccountState.plan.remainCredits,
                )
            }
        }
        // The spacing32 vertical padding separates UserInfo from the row above, or from the
        // column's top padding when the row is absent.
        UserInfo(
            modifier = Modifier.padding(vertical = spacing32),
            userName = userName,
            imageUrl = userImgUrl,
            preferenceGender = preferenceGender
        )
    }
}

@Composable
fun prevCreditUnsubscribedUser() {
    AppTheme {
        // Only the required arguments are passed, so the credit state stays null and this preview
        // renders just UserInfo.
        CreditUnsubscribedUser(
            userName = "userName",
            userImgUrl = "dummy url"
        )
    }
}
