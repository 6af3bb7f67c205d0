/*
 * Draws a provider's header as one row, with a text column on the left and a square logo on the
 * right. The column holds the name, an address that appears only when it is non-empty, and the
 * categories. The column shrinks to make room, so long text wraps and is cut off rather than
 * pushing the logo out of the row.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * All four strings are shown as given; only the address is checked, so the name and categories are
 * always drawn even when empty.
 */
@Composable
fun ProviderHeader(
    modifier: Modifier,
    providerName: String,
    providerAddress: String,
    providerCategories: String,
    providerLogo: String,
) {
    // SpaceBetween pins the logo to the right edge, and CenterVertically centres it against the
    // column's height, which can reach 3 + 3 + 2 lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f, false) caps the column at the width left after the 48 logo but lets it be
        // narrower, so a short name does not stretch it.
        Column(
            modifier = Modifier
                .padding(end = spacing16, bottom = spacing16)
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This 16 end padding adds to the column's 16, leaving 32 between the name and the
            // logo; IntrinsicSize.Max sizes the name to its widest line within that cap.
            Text(
                modifier = Modifier
                    .padding(end = spacing16)
                    .width(IntrinsicSize.Max),
                text = providerName,
                style = MaterialTheme.onePassTypography.h5,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
            // Skipping the empty address also drops its 2 top padding, so the categories sit
            // directly under the name.
            if (providerAddress.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(top = spacing2, end = spacing16),
                    text = providerAddress,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                modifier = Modifier
                    .padding(top = spacing2, end = spacing16),
                text = providerCategories,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The logo is clipped to an 8-radius square of size 48, and FillBounds stretches it to
        // fill that square whatever its aspect ratio.
        NetworkImage(
            modifier = Modifier
                .clip(RoundedCornerShape(spacing8))
                .size(spacing48),
            url = providerLogo,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
    }
}
