/*
 * Empty state of the plans tab, shown when the plan list comes back empty: an image, a title and a
 * message, with no action. The caller's modifier carries the scaffold padding and scrolling.
 */
package com.brilatro.plans.presentation.plans.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Shown in place of the list, so it has no state or callbacks, and everything outside the padding
 * comes from the caller's modifier.
 */
@Composable
fun NoPlansScreen(modifier: Modifier = Modifier) {
    // The padding follows the caller's modifier, so the spacing24 side inset sits inside any
    // padding the caller set. Centering works only within the height that modifier gives the
    // column.
    Column(
        modifier = modifier.padding(horizontal = spacing24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. The padding comes before size, so spacing24 is added above and below the sizing96
        // box.
        Image(
            painter = painterResource(R.mipmap.ic_no_plans),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacing24, bottom = spacing24)
                .size(sizing96),
        )
        // The title uses the darker neutral900 and h4, so it stands out from the message below.
        Text(
            text = stringResource(R.string.no_data),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )
        // The message uses the lighter neutral500, with a spacing8 gap above it.
        Text(
            text = stringResource(R.string.nothing_founded),
            modifier = Modifier.padding(top = spacing8),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
    }
}
