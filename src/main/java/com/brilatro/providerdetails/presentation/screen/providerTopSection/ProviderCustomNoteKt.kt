/*
 * Draws a provider's custom note as a rounded card with a top-to-bottom gradient, showing a title,
 * the note cut to two lines, and a "show more" link. The link appears only for notes longer than
 * 100 characters, and tapping it calls onSeeMore. The card keeps no state, so showing the full
 * note is up to the caller.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Everything shown comes from the parameters, so the card recomposes whenever title or note
 * changes.
 */
@Composable
fun ProviderCustomNote(
    title:String,
    note:String,
    onSeeMore:() -> Unit,
) {
    // Padding comes before clip and background, so the outer margins stay transparent and only the
    // inner area gets the rounded corners and the secondary100-to-neutral50 gradient. Putting
    // padding after background would paint the margins too.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(
                start = spacing12,
                top = spacing32,
                end = spacing12,
                bottom = spacing16
            )
            .clip(RoundedCornerShape(spacing4))
            .background(
                Brush.verticalGradient(
                    0f to MaterialTheme.onePassColorsPalette.secondary100,
                    1f to MaterialTheme.onePassColorsPalette.neutral50
                ),
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner spacing16 padding keeps the text away from the gradient's edges.
        Column(
            modifier = Modifier.padding(spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.onePassTypography.h6,
                color = MaterialTheme.onePassColorsPalette.neutral900
            )
            // Cutting the text at two lines depends on the measured layout, while the link below
            // depends only on character count. For example, a 101-character note shows the link at
            // any width.
            Text(
                text = note, modifier = Modifier.padding(top = spacing12),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                maxLines = 2
            )
            // Offer the full note only when it is long enough to be cut off
            AnimatedVisibility(visible = note.length > 100) {
                // Clickable is placed after the top padding, so only the text itself responds to
                // taps, not the gap above it.
                Text(
                    text = stringResource(id = R.string.showMore),
                    modifier = Modifier
                        .padding(top = spacing12)
                        .clickable { onSeeMore() },
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    color = MaterialTheme.onePassColorsPalette.primary500
                )
            }
        }
    }
}
