/*
 * Renders one bookable extra service from a BranchServiceProduct as a tappable card with a border.
 * The card stacks the service name, then a dashed divider, then a row holding a starts-from label,
 * the credit price drawn by UserCredits and an arrow icon at the end. The card holds no state, and
 * every tap goes straight to the caller's callback. A missing name shows as empty text and missing
 * credits as zero.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller decides what a tap does and sets the card's size through modifier; the inner column
 * fills whatever width that modifier gives.
 */
@Composable
fun BookingServiceCard(
    modifier: Modifier = Modifier,
    service: BranchServiceProduct,
    onExtraServiceClicked: () -> Unit
) {
    // The whole card surface is the click target, so the arrow icon has no click handler of its
    // own.
    Card(
        onClick = { onExtraServiceClicked() },
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(
            width = spacing1,
            color = MaterialTheme.onePassColorsPalette.neutral100,
        ),
    ) {
        // The base background is set on the column inside the card, so it paints the content area
        // inside the neutral100 border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.onePassColorsPalette.base)
                .padding(spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name is shown as empty text, so the card keeps its layout instead of dropping
            // the title.
            Text(
                text = service.name ?: "",
                modifier = Modifier.padding(vertical = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallBold
            )
            DashedDivider(
                sizing1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing8)
            )
            Row(
                modifier = Modifier.padding(vertical = spacing4),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.extra_service_starts_from),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
                Spacer(modifier = Modifier.width(spacing8))
                // A null credits value falls back to 0.0, so a product with no price shows zero
                // credits.
                UserCredits(
                    modifier = Modifier.padding(end = spacing4),
                    credits = service.credits ?: 0.0
                )
                // The weighted spacer takes the row's leftover width, which pushes the arrow away
                // from the price toward the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.class_arrow_right),
                    contentDescription = "class_arrow_right"
                )
            }
        }
    }
}


/**
 * This preview is for design tools only and draws the card inside AppTheme with a
 * default-constructed product.
 */
@Preview
@Composable
private fun ServicePreview() {
    AppTheme {
        BookingServiceCard(
            modifier = Modifier.fillMaxWidth(),
            service = BranchServiceProduct(id = 1),
            onExtraServiceClicked = {}
        )
    }
}
