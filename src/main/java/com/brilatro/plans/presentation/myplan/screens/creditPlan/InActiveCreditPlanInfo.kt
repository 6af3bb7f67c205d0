/*
 * Renders the card for a credit subscription plan that is no longer active, built from one
 * SubscriptionCreditPlan and a set of caller-supplied callbacks. From top to bottom it shows a
 * decorative image, a tappable pill with the remaining credits, the plan name with an inactive
 * badge, an optional expiry message, a reactivate button, an "or" divider and, for subscribed
 * plans only, a link to all plans. It keeps no state of its own: the loading flag and every tap
 * are passed in and out through parameters, so the caller owns the reactivation flow.
 */
package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.account.domain.entity.planCancellationGracePeriod
import com.brilatro.plans.presentation.components.PlanStatusComponent
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * Stateless composable whose callbacks default to no-ops, so a preview or caller can omit any
 * action it does not handle; only plan is required.
 */
@Composable
fun InActiveCreditPlanInfo(
    modifier: Modifier = Modifier,
    plan: SubscriptionCreditPlan,
    isReactivateLoading: Boolean = false,
    onReactivateClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
    onCreditStatementClicked: () -> Unit = {},
) {
    // The card pads only its start and bottom edges, which lets the top image touch the top and
    // right corners, so each later child that should not reach the right edge adds its own end
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.onePassColorsPalette.primary400,
                shape = RoundedCornerShape(sizing12)
            )
            .padding(
                start = spacing16,
                bottom = spacing16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height is fixed and the scale fills that height, so the width follows the image's
        // aspect ratio, and the image is pushed to the right edge by the End alignment.
        Image(
            painter = painterResource(id = R.mipmap.bg_inactive_plan),
            contentDescription = null,
            modifier = Modifier
                .height(sizing100)
                .align(Alignment.End),
            contentScale = ContentScale.FillHeight,
        )
        // The first padding comes before the background, so it acts as an outer margin around the
        // pill, while the second padding sits inside the rounded background; clickable comes last,
        // so the tap region is the area inside that inner padding.
        Row(
            modifier = Modifier
                .padding(
                    top = spacing16,
                    bottom = spacing12,
                )
                .background(
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    shape = RoundedCornerShape(sizing32),
                )
                .padding(
                    horizontal = spacing12,
                    vertical = spacing8,
                )
                .clickable {
                    onCreditStatementClicked.invoke()
                },
            horizontalArrangement = Arrangement.spacedBy(spacing2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier
                    .width(sizing16)
                    .height(sizing16),
                colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0)
            )
            // Remaining credits go through toDecimalString before being placed into the
            // x_credits_left format string, so the number's display form comes from that mapper
            // and not from this composable.
            Text(
                text = stringResource(
                    id = R.string.x_credits_left,
                    plan.remainCredits.toDecimalString()
                ),
                color = MaterialTheme.onePassColorsPalette.shade0,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
            Image(
                painter = painterResource(id = R.drawable.arrow_top_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = plan.name,
                color = MaterialTheme.onePassColorsPalette.neutral50,
                style = MaterialTheme.onePassTypography.bodySmallBold,
            )
            // The badge is always given false here, because this card is only for inactive plans.
            PlanStatusComponent(isActive = false)
        }
        // The whole expiry message is skipped when validUntilDate is null, so no grace-period
        // fallback is computed in that case.
        plan.validUntilDate?.let {
            // The date is reformatted to the "MMM dd" pattern; if the formatter returns null, the
            // raw stored string is shown as it is.
            val formattedDate =
                Util.formatDateForDisplay(
                    it, "MMM dd"
                ) ?: it
            // Without a grace period end date, the plan is shown as ending planCancellationGracePeriod
            // (3) days after its valid-until date
            val endDate =
                plan.gracePeriodEndDate?.let { end ->
                    Util.formatDateForDisplay(
                        end, "MMM dd"
                    ) ?: end
                } ?: Util.incrementDateByDays(it, planCancellationGracePeriod, "MMM dd")

            // Both dates are spread into the vararg as format arguments, in order: the valid-until
            // date first, then the end date. For example, if validUntilDate formats to "Mar 10"
            // and there is no grace period date, the second argument comes from
            // incrementDateByDays on the raw validUntilDate, in the same "MMM dd" pattern as the
            // valid-until date.
            Text(
                text = stringResource(
                    id = R.string.expire_plan_msg,
                    *arrayOf(formattedDate, endDate)
                ),
                modifier = Modifier
                    .padding(
                        top = spacing8,
                        end = spacing16,

                        ),
                color = MaterialTheme.onePassColorsPalette.neutral100,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
        }
        // The caller passes in the reactivation loading state through isReactivateLoading and must
        // clear it. Disabled colours are set alongside the white container colour, so the button's
        // look when disabled is also fixed here.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacing16,
                    end = spacing16
                )
                .height(sizing048),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.onePassColorsPalette.shade0,
                disabledContainerColor = MaterialTheme.onePassColorsPalette.neutral200,
                disabledContentColor = MaterialTheme.onePassColorsPalette.neutral700,
            ),
            onClick = {
                onReactivateClick.invoke()
            },
            isLoading = isReactivateLoading,
            content = {
                Text(
                    text = stringResource(id = R.string.reactivate_plan),
                    style = MaterialTheme.onePassTypography.bodySmallBold,
                )
            },
        )
        // Both dividers have weight 1f, so they split the width left over after the "or" label
        // equally, which keeps the label centred between the start padding and the end padding.
        Row(
            modifier = Modifier
                .padding(
                    top = spacing16,
                    end = spacing16,
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = MaterialTheme.onePassColorsPalette.primary200
            )

            Text(
                text = stringResource(id = R.string.str_or),
                color = MaterialTheme.onePassColorsPalette.primary200,
                style = MaterialTheme.onePassTypography.caption1Regular,
            )

            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = MaterialTheme.onePassColorsPalette.primary200
            )
        }
        // Only SubscribedPlan shows the migrate link; for any other plan type the card ends after
        // the "or" divider, with nothing below it.
        if (plan.planType == PlanType.SubscribedPlan) {
            // The end padding is applied before clickable and the 8-unit padding after it, so the
            // ripple and tap area include the inner 8 units but not the right-hand margin.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = spacing16
                    )
                    .clickable {
                        onSeeAllPlansClick.invoke()
                    }
                    .padding(
                        spacing8
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.migrate_to_another_plan),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                    textAlign = TextAlign.Center
                )
                // The start padding separates this label from the migrate text, since the Row's
                // Center arrangement adds no spacing between children.
                Text(
                    text = stringResource(id = R.string.show_all_plans),
                    modifier = Modifier
                        .padding(
                            start = spacing16,
                            end = spacing8
                        ),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                    textAlign = TextAlign.Center
                )
                Image(
                    painter = painterResource(R.drawable.arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .width(sizing16)
                        .height(sizing16),
                    colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0)
                )
            }
        }
    }
}
