/*
 * Renders a provider's about text as a titled block clipped to three lines, followed by a tappable
 * link that passes control back to the caller through onSeeMore; it holds no state of its own.
 */
package com.brilatro.providerdetails.presentation.screen.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller decides what "see more" does, because this composable only forwards the tap.
 */
@Composable
fun AboutSection(
    about: String,
    onSeeMore: () -> Unit
) {
    // Fills the width with 16 padding on the sides and bottom but 32 on top, setting this block
    // apart from what sits above it.
    Box(
        modifier = Modifier.fillMaxWidth().padding(
            start = spacing16,
            top = spacing32,
            end = spacing16,
            bottom = spacing16
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(text = stringResource(R.string.about))
            // Text longer than three lines is cut off with an ellipsis, and an empty string still
            // takes its 12 top padding below the title.
            Text(
                text = about,
                modifier = Modifier.padding(top = spacing12),
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            // The link is always shown, even when the text fits within three lines, and each tap
            // calls onSeeMore once.
            Text(
                text = stringResource(R.string.showMore),
                modifier = Modifier.padding(top = spacing12).clickable { onSeeMore() },
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.primary500
            )
        }
    }

}
