/*
 * Draws a rounded referral card with a text column on the left (headline, description and button)
 * and an illustration on the right. Both amounts arrive as nullable strings. When both are
 * present, each is parsed with toInt, passed through toLocalizedString and formatted into the two
 * string resources in earn-then-share order. The caller supplies the click handler, so the card
 * holds no state of its own.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * earnAmount and shareAmount are read with toInt once both are non-null, so they are expected to
 * hold whole-number text such as "50".
 */
@Composable
fun ReferralSection(
    modifier: Modifier = Modifier,
    earnAmount:String?,
    shareAmount:String?,
    onReferralClick: () -> Unit
) {
    // clip comes before background so the tint follows the rounded corners; in the other order the
    // fill would paint square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(spacing16))
            .background(MaterialTheme.onePassColorsPalette.tertiary50)
    ) {
        Row(
            modifier = Modifier.padding(spacing12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f here and 0.5f on the image, the row's leftover width splits two to
            // one, so the text takes two thirds and the illustration one third.
            Column(
                modifier = Modifier
                    .padding(horizontal = spacing8)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The if has no braces, so it guards only the headline Text; a null amount hides
                // the text but never the button.
                if (shareAmount != null && earnAmount!= null)
                Text(
                    text = stringResource(R.string.get_x_sar_give_x_sar,earnAmount.toInt().toLocalizedString(), shareAmount.toInt().toLocalizedString()),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h6,
                )
                // The same guard covers only the description Text below the blank line, with the
                // same earn-then-share argument order.
                if (shareAmount != null && earnAmount!= null)

                Text(
                    text = stringResource(R.string.home_referral_desc,earnAmount.toInt().toLocalizedString(), shareAmount.toInt().toLocalizedString()),
                    modifier = Modifier.padding(top = spacing12),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )

                // The button is always enabled and only forwards onReferralClick.
                OnePassButton(
                    modifier = Modifier
                        .padding(top = spacing16)
                        .height(sizing048),
                    onClick = onReferralClick,
                    content = {
                        Text(text = stringResource(R.string.refer_now))
                    },
                    enabled = true
                )
            }
            Image(
                painter = painterResource(id = R.mipmap.ic_referral_sec),
                contentDescription = "ic_referral_sec",
                modifier = Modifier
                    .padding(spacing16)
                    .weight(0.5f)
            )
        }
    }
}

@Preview()
@Composable
private fun PreviewReferralSection() {
    AppTheme {
        // Both amounts are "50", so both guards pass and the preview shows every element.
        ReferralSection(earnAmount = "50", shareAmount = "50", onReferralClick = {})
    }
}
