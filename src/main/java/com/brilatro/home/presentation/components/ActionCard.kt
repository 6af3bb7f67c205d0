/*
 * Renders the home screen's promotional action card. It chooses among four variants: a free-trial
 * offer, a reactivation warning for an inactive credit plan, a switch-to-credits prompt and a
 * subscribe prompt. The state-aware ActionCard reads login, subscription and free-trial data,
 * picks a variant and maps the tap to a HomeIntentEvent passed to onEventItemAction. Every variant
 * except the reactivation warning goes through the lower-level ActionCard, which turns an
 * ActionCardType into a background image, headline, description and button label using exhaustive
 * when expressions. No state is held, so each recomposition recomputes the choice from the
 * arguments.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.data.local.Globals
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.sizing.*
import com.brilatro.uicomponent.foundation.spacing.*
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * Decides which card, if any, to show. A non-null freeTrial wins regardless of login, and a
 * signed-out user without a trial gets nothing. A signed-in user gets a card only for an inactive
 * credit plan, a package subscription or no subscription, so an active credit plan renders nothing
 * here.
 */
@Composable
fun ActionCard(
    isLoggedIn: Boolean,
    subscriptionState: SubscriptionUiState,
    freeTrial: FreeTrialModel? = null,
    onEventItemAction: (HomeIntentEvent) -> Unit
) {
    if(freeTrial != null) {
        ActionCard(
            modifier = Modifier
                .padding(horizontal = spacing16)
                .padding(bottom = spacing16),
            type = ActionCardType.FreeTrial(
                creditsAmount = freeTrial.freeTrialPlan.creditsAmount,
                durationInDays = freeTrial.freeTrialPlan.durationInDays
            )
        ) {
            // The event repeats the credits and duration shown on the card, so the handler
            // receives the offer without rereading the model.
            onEventItemAction(
                HomeIntentEvent.FreeTrial(
                    freeTrial.freeTrialPlan.creditsAmount,
                    freeTrial.freeTrialPlan.durationInDays
                )
            )
        }
    } else if(isLoggedIn) {
        if(subscriptionState is SubscriptionUiState.CreditSubscriptionState) {
            // The warning appears only while the credit plan is not active.
            if(!subscriptionState.plan.isActive) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacing16)
                        .padding(bottom = spacing16)
                        .background(
                            color = MaterialTheme.onePassColorsPalette.warning100,
                            shape = RoundedCornerShape(sizing12)
                        )
                        .padding(spacing16),
                    verticalArrangement = Arrangement.spacedBy(spacing12),
                    horizontalAlignment = Alignment.Start
                ){
                    // Falls back to the raw date when it cannot be formatted
                    val endDate = subscriptionState.plan.gracePeriodEndDate?.let {
                        // When gracePeriodEndDate is null, the whole expression yields an empty
                        // string, so the message is still built, just without a date.
                        Util.formatDateForDisplay(it) ?: it
                    } ?: ""

                    // The resource takes two arguments in order: the plan name, then the end date
                    // computed above.
                    Text(
                        text = stringResource(R.string.expired_plan_reactivate_to_roll_over, subscriptionState.plan.name, endDate),
                        color = MaterialTheme.onePassColorsPalette.warning900,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )

                    // Reactivation is routed through OnManageMyPlan. clickable comes before the
                    // inner padding, so the whole padded pill responds to taps, not just its text.
                    Text(
                        text = stringResource(R.string.reactivate),
                        modifier = Modifier
                            .background(
                                MaterialTheme.onePassColorsPalette.primary500,
                                shape = RoundedCornerShape(sizing8)
                            )
                            .clickable { onEventItemAction(HomeIntentEvent.OnManageMyPlan) }
                            .padding(spacing12),
                        color = MaterialTheme.onePassColorsPalette.shade0,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }
            }

        }

        if(subscriptionState is SubscriptionUiState.PackageSubscriptionState) {
            ActionCard(
                modifier = Modifier
                    .padding(horizontal = spacing16)
                    .padding(bottom = spacing16),
                type = ActionCardType.OldSubscription
            ) {
                // Package subscribers are offered a move to credits, and the tap maps to
                // SwitchToCredits.
                onEventItemAction(HomeIntentEvent.SwitchToCredits)
            }
        }

        // This is compared with == rather than a type check, so it matches the NoSubscriptionState
        // value itself; the tap maps to SubscribeNow.
        if(subscriptionState == SubscriptionUiState.NoSubscriptionState) {
            ActionCard(
                modifier = Modifier
                    .padding(horizontal = spacing16)
                    .padding(bottom = spacing16),
                type = ActionCardType.NoSubscription
            ) {
                onEventItemAction(HomeIntentEvent.SubscribeNow)
            }
        }
    }
}

/**
 * Builds one card from an ActionCardType and reports taps through onActionClick without knowing
 * which intent they stand for. Only the FreeTrial type carries data (credits and days); the other
 * two types fill in fixed texts.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    type: ActionCardType,
    onActionClick: () -> Unit
){
    // Kept as a plain Boolean, so the compiler cannot smart-cast type from it, which is why the
    // badge text casts explicitly later.
    val isFreeTrial = type is ActionCardType.FreeTrial
    val background = when(type) {
        is ActionCardType.FreeTrial -> R.mipmap.action_card_free_trial_bg
        is ActionCardType.OldSubscription -> R.mipmap.action_card_switch_to_credits_bg
        is ActionCardType.NoSubscription -> R.mipmap.action_cards_subscribe_bg
    }
    // Held as a resource id and resolved with stringResource only where the button is drawn, while
    // the other texts are resolved immediately.
    val buttonLabel = when(type) {
        is ActionCardType.FreeTrial -> R.string.start_now
        is ActionCardType.OldSubscription -> R.string.switch_now
        is ActionCardType.NoSubscription -> R.string.subscribe_now
    }
    // The switch headline's extra-credit percentage is the fixed Globals.SwitchBonusPercentage
    // (10), not a value taken from the type.
    val label = when(type) {
        is ActionCardType.FreeTrial -> stringResource(R.string.start_your_trial_with)
        is ActionCardType.OldSubscription -> stringResource(R.string.switch_get_x_extra_credits, Globals.SwitchBonusPercentage)
        is ActionCardType.NoSubscription -> stringResource(R.string.subscribe_get_unlimited_access)
    }
    // Only the free-trial description is parameterised, filled with the trial length in days.
    val description = when(type) {
        is ActionCardType.FreeTrial -> stringResource(R.string.begin_your_x_day_free_trial_now, type.durationInDays)
        is ActionCardType.OldSubscription -> stringResource(R.string.use_credits_now_enjoy_the_vibe)
        is ActionCardType.NoSubscription -> stringResource(R.string.enjoy_endless_benefits_with_credits)
    }

    // A fixed height and clipping give every variant the same rounded frame. Box children stack in
    // order, so the image is drawn beneath the text column and the button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(sizing152)
            .clip(RoundedCornerShape(spacing16)),
        contentAlignment = Alignment.TopStart
    ){
        // FillBounds stretches the background to the Image's bounds without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(background),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier.padding(
                start = spacing16,
                end = spacing16,
                top = spacing24
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h6
                )

                // The credits badge shows only for free trials, beside the headline in the same
                // row.
                if(isFreeTrial)
                    Row (
                        modifier = Modifier
                            .padding(horizontal = spacing8)
                            .background(
                                color = MaterialTheme.onePassColorsPalette.tertiary400,
                                shape = RoundedCornerShape(spacing16)
                            )
                            .padding(horizontal = spacing4),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ){
                        Icon(
                            painter = painterResource(R.drawable.ic_coin),
                            contentDescription = "icon",
                            modifier = Modifier.size(sizing20),
                            tint = MaterialTheme.onePassColorsPalette.shade0
                        )

                        // The cast matches the isFreeTrial check above, and the credit amount is
                        // formatted with toDecimalString before insertion.
                        Text(
                            text = stringResource(R.string.x_credits, (type as ActionCardType.FreeTrial).creditsAmount.toDecimalString()),
                            modifier = Modifier.padding(spacing4),
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.footnoteBold
                        )
                    }
            }

            // The description sits under the headline row, separated by a small top padding.
            Text(
                text = description,
                modifier = Modifier.padding(top = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
        }

        // The action button is pinned to the Box's bottom-start corner over the image, independent
        // of the text column. widthIn keeps short labels from shrinking it below sizing64.
        Text(
            text = stringResource(buttonLabel),
            modifier = modifier
                .padding(bottom = spacing8)
                .align(Alignment.BottomStart)
                .background(
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    shape = RoundedCornerShape(spacing32)
                )
                .widthIn(min = sizing64)
                .padding(horizontal = spacing12, vertical = spacing8)
                .clickable {
                    // The card only forwards the tap, and the caller decides which HomeIntentEvent
                    // to send.
                    onActionClick()
                },
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}
