/*
 * Draws one entry of a recent-search list as a row holding a history icon, the search text and a
 * close icon, all tinted neutral500. The caller owns the entry, and the two callbacks decide what
 * a tap on the row or on the close icon does.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
internal fun RecentSearchItem(text: String, onItemClick: () -> Unit, onRemoveItem: () -> Unit) {
    // Because clickable comes after padding in the chain, only the area inside the 8dp padding
    // reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing8, vertical = spacing8)
            .clickable {
                onItemClick()
            },
        horizontalArrangement = Arrangement.spacedBy(spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_recent_search),
            contentDescription = null,
            modifier = Modifier.size(sizing16),
            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral500)
        )
        // Weight 1f gives the text all the width the two icons leave, which keeps the close icon
        // at the row's right end; with no line limit set, long text wraps.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
        Image(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
            modifier = Modifier
                .size(sizing12)
                .clickable {
                    // The icon's own clickable takes the tap, so pressing it removes the entry
                    // without also firing the row's onItemClick.
                    onRemoveItem()
                },
            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral500)
        )
    }
}
