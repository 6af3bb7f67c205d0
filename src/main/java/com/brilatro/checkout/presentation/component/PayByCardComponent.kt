/*
 * Renders a pay-by-card option as a column: a clickable header row with a card icon, two lines of
 * text and caller-supplied trailing content, then an optional divider, then a row listing the logo
 * of every CardType. The function holds no state of its own. The caller decides what the trailing
 * content is and what a tap does, through actionContent and onClick.
 */
package com.brilatro.checkout.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CardType
import com.brilatro.checkout.domain.entity.toDrawable
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * onClick defaults to a no-op, so the header stays clickable but does nothing unless the caller
 * supplies a handler.
 */
@Composable
fun PayByCardComponent(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    actionContent: @Composable () -> Unit,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Only this header row is clickable; taps on the divider or the accepted-cards row never
        // reach onClick.
        Row(
            modifier = Modifier.clickable(
                onClick = { onClick() }
            ),
            horizontalArrangement = Arrangement.spacedBy(spacing16),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.card_pay),
                contentDescription = null,
            )
            // weight(1f) gives the text column all width left after the icon and actionContent, so
            // actionContent sits at the trailing edge and long text wraps instead of pushing it
            // out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing4),
            ) {
                Text(
                    text = stringResource(id = R.string.pay_by_card),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                Text(
                    text = stringResource(id = R.string.safe_and_secure_checkout),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                )
            }
            // Placed last in the row, top-aligned with the icon and text and spaced spacing16 from
            // them.
            actionContent()
        }
        // When showDivider is false nothing is drawn here, and the next row's own top padding
        // still keeps a spacing16 gap below the header.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral100
            )
        }
        // Inset by spacing16 at start and end, unlike the header row, which has no horizontal
        // padding.
        Row(
            modifier = Modifier.padding(
                start = spacing16,
                top = spacing16,
                end = spacing16
            ),
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.we_accept),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
            // Draws one logo per CardType entry, in declaration order, each at a fixed sizing20
            // height. Adding an entry adds a logo here, and toDrawable must map it to a drawable.
            CardType.entries.forEach {
                Image(
                    painter = painterResource(id = it.toDrawable()),
                    contentDescription = it.value,
                    modifier = Modifier.height(sizing20),
                )
            }
        }
    }
}
