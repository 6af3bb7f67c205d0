/*
 * Draws a top app bar by stacking three full-width rows inside one centered Box, so the left,
 * center and right contents overlap in the same space instead of sharing it. Each row places its
 * content at the start, center or end, so the parts do not push each other aside. The left and
 * right icons only forward taps to their optional callbacks, and the center column shows an
 * optional title above an optional description.
 */
package com.brilatro.uicomponent.topbar

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    hasBorderBottom: Boolean? = null,
    leftIcon: Painter? = painterResource(R.drawable.arrow_left),
    leftIconColorFilter: ColorFilter? = null,
    onLeftIconClick: (() -> Unit)? = null,
    leftAvatar: Painter? = null,
    leftLabel: String? = null,
    hasLeftLabelDropDown: Boolean? = null,
    leftIcon2: Painter? = null,
    centerTitle: String? = null,
    centerDesc: String? = null,
    logo: Painter? = null,
    rightAvatar: Painter? = null,
    rightLabel: String? = null,
    rightIcon: Painter? = null,
    onRightIconClick: (() -> Unit)? = null,
    rightIcon2: Painter? = null,
    rightContent: (@Composable () -> Unit)? = null
) {
    // The horizontal and vertical padding apply once to the whole bar, so all three overlaid rows
    // share the same inset from its edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16, vertical = spacing12),
        contentAlignment = Alignment.Center,
    ) {
        // Left part
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing8, alignment = Alignment.Start)
        ) {
            // The icon defaults to the arrow_left drawable, so a back arrow appears unless the
            // caller passes null. It is drawn at the painter's own size, unlike the right icon,
            // which is fixed to sizing24.
            if (leftIcon != null) {
                Image(
                    painter = leftIcon,
                    contentDescription = "Left Icon",
                    modifier = Modifier.clickable { onLeftIconClick?.invoke() },
                    colorFilter = leftIconColorFilter,
                )
            }
        }
        // Center part
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                spacing8,
                alignment = Alignment.CenterHorizontally
            )
        ) {
            // Because this row spans the full width and centers its content, the title stays
            // centered on the bar whatever is drawn at the left or right.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (centerTitle != null) Text(
                    text = centerTitle,
                    color = MaterialTheme.onePassColorsPalette.shade100,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                )
                // The description is checked on its own, so it can appear without a title and then
                // takes the top of the column.
                if (centerDesc != null) Text(
                    text = centerDesc,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
            }
        }

        // Right part
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing8, alignment = Alignment.End)
        ) {
            if (rightIcon != null) {
                Image(
                    painter = rightIcon,
                    contentDescription = "Right Icon",
                    modifier = Modifier
                        .size(sizing24)
                        .clickable { onRightIconClick?.invoke() },
                )
            }

            // Caller content comes after the right icon in the row, spaced by spacing8, so with
            // both present the icon sits left of it.
            rightContent?.invoke()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTopBar() {
    // AppTheme wraps the preview so the palette and typography that TopBar reads from
    // MaterialTheme come from the app theme; with all defaults only the back arrow shows.
    AppTheme {
        TopBar()
    }
}
