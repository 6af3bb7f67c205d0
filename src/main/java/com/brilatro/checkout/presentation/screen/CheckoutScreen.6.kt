/*
 * Renders a full-width bordered card that asks whether the user has a promo code and passes taps
 * on its "add" label straight to the caller's callback. It keeps no state of its own and only
 * reads theme colors, typography, sizing and spacing tokens and the string and drawable resources.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing44
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Promo-code row with an icon, a caption and an "add" action.
@Composable
fun NoPromoSection(
    onAddPromoCodeClick: () -> Unit,
) {
    // The top padding comes before the border in the modifier chain, so the spacing16 gap sits
    // outside the neutral100 outline.
    Box(
        modifier = Modifier
            .padding(top = spacing16)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral100,
                MaterialTheme.shapes.medium,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spacing16 padding on every side keeps the icon, caption and button clear of the
        // outer border, and vertical centering lines the three up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no weight, so the Row measures it at its own size before it shares out
            // the remaining width.
            Image(painter = painterResource(id = R.drawable.ic_promo), contentDescription = "ic_promo")
            // This is the only weighted child, so it takes all the width left after the icon and
            // button, whatever the 0.3 value is, and pushes the button to the end.
            Text(
                text = stringResource(id = R.string.do_you_have_a_promo_code),
                modifier = Modifier
                    .weight(0.3f)
                    .padding(start = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )


            // The padding comes before the border, leaving spacing8 outside the circle, and
            // minWidth keeps short labels at least sizing44 wide.
            Box(
                modifier = Modifier
                    .padding(spacing8)
                    .defaultMinSize(
                        minWidth = sizing44,
                    )
                    .border(
                        sizing1,
                        MaterialTheme.onePassColorsPalette.primary500,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The clickable modifier follows the padding, so only the text's own bounds
                // respond to taps, not the padding or the circle border around it.
                Text(
                    text = stringResource(id = R.string.add),
                    modifier = Modifier
                        .padding(spacing8)
                        .clickable(
                            onClick = onAddPromoCodeClick,
                        ),
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
            }
        }
    }
}
