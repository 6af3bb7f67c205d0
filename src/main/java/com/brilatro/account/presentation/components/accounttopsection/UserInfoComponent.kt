/*
 * Draws the top section of the account screen. It is a full-width box with a light-blue gradient
 * that fades to transparent, and its content depends on whether the user is a guest or logged in.
 * For logged-in users it also depends on the subscription state. Child composables never act on
 * taps themselves: each callback is mapped to a SectionItemEventAction and sent through the single
 * onItemEventAction lambda. A preview shows the package-subscriber layout with placeholder data
 * inside the app theme.
 */
package com.brilatro.account.presentation.components.accounttopsection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.account.presentation.uiStates.SectionItemEventAction
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme

/**
 * preferenceGender and hasUnreadNotification are passed unchanged to whichever child is drawn, and
 * the guest layout gets only the gender. hasUnreadNotification is nullable, so a null value
 * reaches the children as is.
 */
@Composable
internal fun UserInfoComponent(
    modifier: Modifier = Modifier,
    accountUiState: AccountUiState,
    subscriptionUiState: SubscriptionUiState,
    preferenceGender: GenderType = GenderType.Male,
    hasUnreadNotification: Boolean? = false,
    onItemEventAction: (SectionItemEventAction) -> Unit = {}
) {
    // The gradient runs from the colour at the top (0.0f) to fully transparent at the bottom
    // (1.0f). The padding is horizontal only, and children are pinned to the top centre.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0xFFD6EEFF),
                    1.0f to Color.Transparent,
                )
            )
            .padding(horizontal = spacing16, vertical = 0.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Any AccountUiState other than guest or logged-in falls into the empty else branch, so
        // only the gradient box and its padding are drawn.
        when(accountUiState) {
            AccountUiState.GuestUserState -> GuestUserInfo(
                preferenceGender = preferenceGender,
                onLoginRegisterClicked = { onItemEventAction(SectionItemEventAction.LogInOrRegister) }
            )
            is AccountUiState.LoggedInUserState -> {
                // In every logged-in branch the name comes from accountUiState.userInfo, not from
                // any userInfo carried by the subscription state.
                when (subscriptionUiState) {
                    is SubscriptionUiState.CreditSubscriptionState ->{
                        // The credit layout receives the whole subscription state plus the account
                        // image URL.
                        CreditUnsubscribedUser(
                            preferenceGender = preferenceGender,
                            userName = accountUiState.userInfo.name,
                            userImgUrl = accountUiState.userInfo.imageUrl,
                            creditAccountState = subscriptionUiState,
                            hasUnreadNotification = hasUnreadNotification,
                            onNotificationsClick = { onItemEventAction(SectionItemEventAction.Notifications) }
                        )
                    }
                    is SubscriptionUiState.PackageSubscriptionState -> {
                        // Only the package layout gets onSwitchNow, so SwitchNow can be emitted
                        // only while a package subscription state is active.
                        PackageSubscribedUser(
                            preferenceGender = preferenceGender,
                            userName = accountUiState.userInfo.name,
                            userImgUrl = accountUiState.userInfo.imageUrl,
                            packageAccountState = subscriptionUiState,
                            hasUnreadNotification = hasUnreadNotification,
                            onNotificationsClick = { onItemEventAction(SectionItemEventAction.Notifications) },
                            onSwitchPlanClicked = { onItemEventAction(SectionItemEventAction.SwitchNow) }
                        )
                    }
                    else -> {
                        // Any other subscription state reuses the credit layout, but with a null
                        // image URL and no state argument. The state parameter therefore takes its
                        // default, and the account image is not passed on.
                        CreditUnsubscribedUser(
                            preferenceGender = preferenceGender,
                            userName = accountUiState.userInfo.name,
                            userImgUrl = null,
                            hasUnreadNotification = hasUnreadNotification,
                            onNotificationsClick = { onItemEventAction(SectionItemEventAction.Notifications) }
                        )
                    }
                }
            }
            else -> {/*Intentionally left empty*/}
        }
    }
}

/**
 * This preview-only entry point is not called from app code.
 */
@Preview
@Composable
fun prevUserInfoComponent() {
    AppTheme {
        // Only the Scaffold's bottom padding is applied, so the component starts at the very top
        // of the preview.
        Scaffold {paddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // A logged-in state paired with PackageSubscriptionState sends the preview into
                // the PackageSubscribedUser branch. The SubscriptionOldPackage arguments are positional.
                UserInfoComponent(
                    modifier = Modifier,
                    preferenceGender = GenderType.Male,
                    accountUiState = AccountUiState.LoggedInUserState(
                        userInfo = User(
                            id = 0,
                            name = "Loading",
                            firstName = "Loading",
                            lastName = "",
                            imageUrl = "",
                            email = null,
                            phoneNumber = "",
                            gender = null,
                            nationalId = null,
                            referral = null,
                            creditAmount = 0.0,
                            subscriptionType = UserSubscriptionType.PackageSubscription
                        )
                    ),
                    subscriptionUiState = SubscriptionUiState.PackageSubscriptionState(
                        plan = SubscriptionOldPackage(
                            1,
                            1,
                            "Loading",
                            "",
                            "",
                            10,
                            false
                        )
                    )
                )
                // This filler takes the rest of the column's height, so the component keeps its
                // natural height at the top of the screen.
                Box(Modifier.fillMaxSize())
            }
        }
    }
}
