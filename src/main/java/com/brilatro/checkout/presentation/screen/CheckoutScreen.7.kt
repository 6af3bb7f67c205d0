/*
 * Renders two stateless checkout pieces that take their data and click callbacks from the caller.
 * The promo card shows the applied code and its discount in a bordered, tinted box with a delete
 * button. The referral row builds a two-part annotated string whose second part is tinted like a
 * link. Neither holds state, so removing the promo or starting referral entry happens only through
 * the lambdas passed in.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Composables for the checkout page:
// a card that confirms an applied promo code and a referral prompt row.

@Composable
private fun SuccessAddedPromoCode(
    promoCode: String,
    promoDiscount: Double,
    onRemovePromoClick: () -> Unit,
) {
    // The top padding sits outside the border, and both border and background use the medium shape
    // so their corners match; the border is drawn over the fill because background is the inner
    // modifier.
    Box(
        modifier =
            Modifier
                .padding(top = spacing12)
                .wrapContentHeight()
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.success500,
                    shape = MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.onePassColorsPalette.success50, MaterialTheme.shapes.medium),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_promo_green),
                contentDescription = "ic_promo",
            )
            // This is the only weighted child in the Row, so it takes all width left after the
            // icon and button, pushing the button to the end; the 0.3 value itself has no effect
            // here.
            Column(
                modifier = Modifier
                    .weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = spacing16),
                    text = stringResource(R.string.x_code_applied, promoCode),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
                // The Double is formatted by toDecimalString before being substituted into the
                // format string.
                Text(
                    modifier = Modifier.padding(start = spacing16, top = spacing4,),
                    text = stringResource(R.string.you_have_received_a_x_discount, promoDiscount.toDecimalString()),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
            // Tapping the trash icon only calls onRemovePromoClick; clearing the promo is the
            // caller's job.
            NextRoundedButton(painterResource(R.drawable.trash), onRemovePromoClick, iconSize = sizing16)
        }
    }
}

/**
 * With the default empty lambda the text stays clickable but the click does nothing.
 */
@Composable
fun ReferralSection(
    onReferralClick: () -> Unit = {},
) {
    // buildAnnotatedString is inline, so the stringResource and theme lookups inside it run in
    // this composable's scope.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.got_a_friends_referral))
        append("   ")
        // The span colour applies only to text appended until pop, so just the call-to-action is
        // tinted.
        pushStyle(
            SpanStyle(
                color = MaterialTheme.onePassColorsPalette.primary500,
            ),
        )
        append(
            stringResource(R.string.enter_the_referral_code),
        )
        pop()
    }

    // The whole Text is clickable, not only the tinted span, and the neutral colour applies to the
    // untinted prompt.
    Text(
        text = annotatedString,
        modifier = Modifier.clickable(onClick = onReferralClick),
        color = MaterialTheme.onePassColorsPalette.neutral500,
        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
    )
}
