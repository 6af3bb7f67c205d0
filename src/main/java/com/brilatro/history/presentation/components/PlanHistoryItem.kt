/*
 * Renders one past plan as a bordered card: a 32-size network image, the plan title, a caption row
 * with date, price and an optional cancelled label, and a trailing arrow button. The composable
 * holds no state of its own, so everything shown comes from the passed PlanHistory. Tapping the
 * row content and tapping the arrow both call the same onPlanHistoryClicked callback.
 */
package com.brilatro.history.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.R

@Composable
fun PlanHistoryItem(
    planHistory: PlanHistory,
    onPlanHistoryClicked: () -> Unit
) {
    // Padding comes before border and background in the chain, so the vertical spacing8 gap lies
    // outside the drawn card and separates stacked items rather than insetting their content.
    Box(
        modifier = Modifier.padding(vertical = spacing8)
            .fillMaxWidth()
            .border(
                width = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = MaterialTheme.shapes.medium
            )
            .background(MaterialTheme.onePassColorsPalette.neutral50)
    ) {
        // Because padding precedes clickable, the spacing16 inset is not part of the tap target;
        // only the area inside it reacts to clicks.
        Row(
            modifier = Modifier.padding(spacing16)
                .clickable { onPlanHistoryClicked() },
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NetworkImage(
                modifier = Modifier.size(sizing32),
                url = planHistory.imageUrl,
                contentDescription = null
            )
            // Weight 1f gives the text column all width left after the fixed-size image and the
            // button, which keeps the arrow button pinned to the trailing edge even for short
            // titles.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = planHistory.title,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same top spacing4 is applied to every caption in this row, so date,
                    // price and the cancelled label stay aligned with each other.
                    Text(
                        modifier = Modifier.padding(top = spacing4),
                        text = planHistory.date,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.caption1Regular
                    )
                    // The price is first formatted with toDecimalString and then passed as the
                    // single format argument to the x_sar string resource.
                    Text(
                        modifier = Modifier.padding(top = spacing4),
                        text = stringResource(R.string.x_sar, planHistory.finalPrice.toDecimalString()),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.caption1Regular
                    )
                    // The label appears only when the status reports cancelled; otherwise the row
                    // shows just date and price.
                    if(planHistory.status.isCancelled()) {
                        Text(
                            modifier = Modifier.padding(top = spacing4),
                            text = stringResource(R.string.canceled),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.caption1Regular
                        )
                    }
                }
            }
            // The arrow button reuses the row's callback, so both taps lead to the same action.
            NextRoundedButton(
                icon = painterResource(R.drawable.arrow_right_gray),
                onClick = { onPlanHistoryClicked() }
            )
        }
    }
}
