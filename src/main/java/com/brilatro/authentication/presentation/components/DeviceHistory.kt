/*
 * Renders one entry of a device history list: a full-width outlined card with a device icon beside
 * two lines of text, the device name above a muted last-login label. Both strings are shown
 * exactly as passed, with no formatting here, and the preview wraps the card in AppTheme so its
 * palette and typography resolve.
 */
package com.brilatro.authentication.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun DeviceHistory(
    deviceName: String,
    lastLoggedIn: String
) {
    // Padding comes before border, so it acts as a margin outside the card; the border is drawn
    // over the background fill that follows it in the chain.
    Box(modifier = Modifier.fillMaxWidth().padding(spacing16)
        .border(
            spacing1,
            MaterialTheme.onePassColorsPalette.neutral100,
            shape = MaterialTheme.shapes.small
        )
        .background(MaterialTheme.onePassColorsPalette.shade10),
        contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.padding(spacing16), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Border, then background, then padding gives a filled, outlined tile with the icon
            // inset by spacing16 on every side.
            Image(
                painter = painterResource(id = R.drawable.mobile),
                contentDescription = "mobile",
                modifier = Modifier.border(
                    spacing1,
                    MaterialTheme.onePassColorsPalette.neutral100,
                    shape = MaterialTheme.shapes.medium
                ).background(
                    MaterialTheme.onePassColorsPalette.neutral50,
                ).padding(spacing16)

            )
            // This per-child alignment overrides the Row's Top alignment, so the text centres
            // against the taller icon tile while the tile stays at the top.
            Column(modifier = Modifier.align(Alignment.CenterVertically).padding(start = spacing16), verticalArrangement = Arrangement.spacedBy(
                spacing4
            ), horizontalAlignment = Alignment.Start) {
                Text(text = deviceName, color = MaterialTheme.onePassColorsPalette.neutral900, style = MaterialTheme.onePassTypography.bodyDefaultBold)

                // The lighter colour and footnote style place this line below the name in
                // emphasis.
                Text(text = lastLoggedIn, color = MaterialTheme.onePassColorsPalette.neutral500, style = MaterialTheme.onePassTypography.footnoteRegular)
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDeviceHistory() {
    AppTheme {
        DeviceHistory(deviceName = "iPad Pro 12.9", lastLoggedIn = "logged in Nov 22, 2022")
    }
}
