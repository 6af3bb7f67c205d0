/*
 * Renders one tappable account menu row followed by a divider, with an icon, a title, an optional
 * subtitle, an optional pill-shaped label and a trailing arrow. Everything is driven by the
 * parameters, so the row keeps no state and recomposes whenever its inputs change.
 */
package com.brilatro.account.presentation.components

import androidx.annotation.DrawableRes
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Only iconResId and title are required; subTitle and desc add their Text only when non-empty, and
 * onClick defaults to doing nothing, so the row still shows press feedback.
 */
@Composable
fun AccountSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    subTitle: String? = null,
    desc: String? = null,
    onClick: () -> Unit = {}
) {
    // The caller's modifier goes to the inner Row rather than this Column, so it shapes only the
    // tappable row and never the divider below it.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // padding comes before clickable in the chain, so the vertical spacing20 band sits outside
        // the click area and only the content height reacts to taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = spacing20)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20×20 box minus sizing1 padding on every side leaves the icon drawn in about
            // 18×18. A null contentDescription makes accessibility services skip it.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .width(sizing20)
                    .height(sizing20)
                    .padding(sizing1)
            )
            // weight(1f) gives the text column all width left after the fixed-size items, which
            // pushes the label and arrow to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )
                // isNullOrEmpty skips both null and "". The inner let then hands Text a non-null
                // String, because the negated check alone gives no smart cast.
                if (subTitle.isNullOrEmpty().not()) {
                    subTitle?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                }
            }

            // The label gets a neutral100 rounded background with its own inner padding, so it
            // reads as a chip. It follows the same null-or-empty rule as the subtitle.
            if (desc.isNullOrEmpty().not()) {
                desc?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.onePassColorsPalette.neutral100,
                                shape = RoundedCornerShape(sizing32),
                            )
                            .padding(horizontal = spacing8, vertical = spacing4),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The trailing arrow is always drawn and is never affected by the optional fields.
            Image(
                painter = painterResource(R.drawable.card_arrow),
                contentDescription = null,
                modifier = Modifier
                    .width(sizing20)
                    .height(sizing20)
            )
        }
        // The divider sits outside the clickable Row, so it spans the Column's width and is not
        // part of the tap target.
        HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)

    }
}
