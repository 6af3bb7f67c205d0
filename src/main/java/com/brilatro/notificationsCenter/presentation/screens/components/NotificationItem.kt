/*
 * Draws one row of the notification list: a notification icon beside the title, the body and the
 * time. A notification not opened yet shows its title in bold; tapping anywhere on the row calls
 * onItemClicked.
 */
package com.brilatro.notificationsCenter.presentation.screens.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.R
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Holds no state: every text comes from data and the tap is reported through onItemClicked, so the
 * caller decides what opening a notification does.
 */
@Composable
fun NotificationItem(
    data: NotificationEntity,
    onItemClicked: () -> Unit
) {
    // Because clickable comes before padding, the touch area includes the vertical padding and
    // spans the full row width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
            .padding(vertical = spacing8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a null contentDescription, accessibility services skip the icon, which is the same
        // for every row, and read only the texts.
        Image(
            painter = painterResource(id = R.drawable.ic_notifications),
            contentDescription = null,
            modifier = Modifier.size(sizing40)
        )
        // spacedBy only puts gaps between children that are actually drawn, so a missing title,
        // body or time leaves no empty gap.
        Column(
            modifier = Modifier.padding(start = spacing12),
            verticalArrangement = Arrangement.spacedBy(spacing4),
            horizontalAlignment = Alignment.Start,
        ) {
            // isOpened must be exactly true for the regular style. Both false and null give bold,
            // so a notification with an unknown state looks unread.
            data.title?.let {
                Text(
                    text = it,
                    style = if (data.isOpened == true) MaterialTheme.onePassTypography.bodyDefaultRegular
                    else MaterialTheme.onePassTypography.bodyDefaultBold,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                )
            }
            // The body is capped at three lines and ends with an ellipsis, so long messages keep
            // every row short.
            data.body?.let {
                Text(
                    text = it,
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The time is shown as given, with no formatting. A null time leaves the row with the
            // title and body only.
            data.time?.let {
                Text(
                    text = it,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                )
            }
        }
    }
}
