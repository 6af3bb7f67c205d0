/*
 * Shows a centred, tappable "report incorrect information" link made of a flag icon and a caption,
 * and forwards each tap to the caller's callback. The outer Box spans the full width and adds
 * vertical spacing, while the inner Row takes the click, so only the icon and text respond to
 * taps. A preview renders it with a no-op callback.
 */
package com.brilatro.providerdetails.presentation.screen.incorrectInformation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun ReportIncorrectInformation(
    onReportIncorrectInformationClicked: () -> Unit
) {
    // Full width plus Alignment.Center keeps the row horizontally centred whatever the screen
    // width; the 24 top and 32 bottom padding separate it from the content around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing24, bottom = spacing32),
        contentAlignment = Alignment.Center
    ) {
        // The clickable modifier sits on the Row rather than the Box, so the tap target is only as
        // wide as the icon plus text, not the whole padded strip.
        Row(
            modifier = Modifier.clickable { onReportIncorrectInformationClicked() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding applied after size stays inside the 16 bound, so with spacing16 and spacing4
            // the glyph is drawn in about 12 by 16 and the gap to the text comes from within the
            // icon's own box.
            Icon(
                painter = painterResource(id = R.drawable.ic_flag),
                contentDescription = "ic_flag",
                modifier = Modifier
                    .size(spacing16)
                    .padding(end = spacing4),
                tint = MaterialTheme.onePassColorsPalette.neutral700
            )
            // Uses the same neutral700 colour as the icon tint so the pair reads as one link.
            Text(
                text = stringResource(id = R.string.provider_report_incorrect_information),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
        }
    }
}

@Preview
@Composable
fun PreviewReportIncorrectInformation() {
    // Wraps the component in AppTheme so the MaterialTheme palette and typography lookups resolve
    // in the preview.
    AppTheme {
        ReportIncorrectInformation(
            onReportIncorrectInformationClicked = {}
        )
    }
}
