/*
 * Renders the account header for a user on a package subscription: a notification icon at the top
 * right, the shared user info block, the subscription title, and a promo card offering extra
 * credits for switching plans. The composable holds no state of its own. It reads everything from
 * its parameters and reports taps only through its two callbacks, so navigation and plan changes
 * stay with the caller. The plan's switching bonus percentage fills both promo strings, and a
 * preview renders the header inside AppTheme with sample data.
 */
package com.brilatro.account.presentation.components.accounttopsection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.account.presentation.components.userinfo.UserInfo
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller's modifier applies only to the outer column; every inner element builds its own
 * modifier from scratch. Both callbacks default to no-ops, so taps do nothing unless the caller
 * passes handlers.
 */
@Composable
internal fun PackageSubscribedUser(
    modifier: Modifier = Modifier,
    userName: String,
    userImgUrl: String?,
    hasUnreadNotification: Boolean? = false,
    preferenceGender: GenderType = GenderType.Male,
    packageAccountState: SubscriptionUiState.PackageSubscriptionState,
    onSwitchPlanClicked: () -> Unit = {},
    onNotificationsClick : () -> Unit =  {}
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = spacing32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The flag is nullable and compared with true, so null and false both pick the plain bell
        // icon; only an explicit true shows the unread variant.
        val notificationsButtonPainter = if (hasUnreadNotification == true) {
            painterResource(R.drawable.ic_notifications)
        } else {
            painterResource(R.drawable.bell_simple)
        }
        // The outer column centers its children, so the icon needs align(Alignment.End) to sit at
        // the right edge. The clickable area is only the icon's own sizing20 box.
        Image(
            painter = notificationsButtonPainter,
            contentDescription = "caret_down_sm",
            modifier = Modifier.size(sizing20).align(Alignment.End).clickable { onNotificationsClick() }
        )
        UserInfo(userName = userName, imageUrl = userImgUrl, preferenceGender = preferenceGender)
        Text(
            text = packageAccountState.title,
            modifier = Modifier.padding(top = spacing4),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        // Modifier order matters here: the first padding comes before background, so the top gap
        // lies outside the rounded card. The second padding comes after it, so it insets the
        // content inside the tinted area.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = spacing16).background(
                color = MaterialTheme.onePassColorsPalette.primary100, shape = RoundedCornerShape(
                    sizing16
                )
            ).padding(horizontal = spacing16, vertical = spacing24),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the row width left after the fixed-width gift
            // image, so long text wraps instead of squeezing the image. The end padding keeps the
            // text clear of the image.
            Column(
                modifier = Modifier.weight(1f).padding(end = spacing24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The percentage is passed as a format argument to the string resource, and the
                // next text does the same with another resource. With the preview's value of 20,
                // both strings receive 20 in their placeholders.
                Text(
                    text = stringResource(
                        R.string.extra_credits,
                        packageAccountState.plan.switchingBonusPercentage
                    ),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h6,
                )
                Text(
                    text = stringResource(
                        R.string.switch_to_credits_message,
                        packageAccountState.plan.switchingBonusPercentage
                    ),
                    modifier = Modifier.padding(top = spacing16, bottom = spacing20),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                // onClick forwards the caller's callback unchanged, so this composable never
                // changes the plan itself.
                OnePassButton(
                    content = {
                        Text("SWITCH TO CREDITS")
                    },
                    onClick = onSwitchPlanClicked,
                    modifier = Modifier.padding(all = spacing4).height(sizing048)
                )
            }
            Image(
                painter = painterResource(R.drawable.gift_referral),
                contentDescription = "",
                modifier = Modifier.width(
                    sizing84
                ),
            )
        }
    }
}

/**
 * Only the required fields and the plan's bonus percentage are filled in. The unread flag is
 * false, so the preview always shows the plain bell icon.
 */
@Preview
@Composable
fun prevPlanSubscriberUser() {
    AppTheme {
        PackageSubscribedUser(
            userName = "@jane_doe",
            userImgUrl = null,
            hasUnreadNotification = false,
            preferenceGender = GenderType.Male,
            packageAccountState = SubscriptionUiState.PackageSubscriptionState(
                plan = SubscriptionOldPackage(
                    id = 0, subscriptionId = 0, name = "Plan Active", imageUrl = "",
                    validUntilDate = "", switchingBonusPercentage = 20, isPaused = false
                )
            )
        )

    }
}
