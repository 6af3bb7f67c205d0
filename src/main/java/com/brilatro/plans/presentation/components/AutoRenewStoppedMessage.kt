/*
 * Draws a full-width warning banner saying that auto-renewal has stopped, as one row holding an
 * info icon, the message text and an arrow icon. The caller's modifier is applied first, so
 * anything the caller adds, such as a click handler, wraps the warning background and the inner
 * padding.
 */
package com.brilatro.plans.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun AutoRenewStoppedMessage(modifier: Modifier = Modifier) {
    // Background comes before padding, so the warning colour fills the padded area and not only
    // the content.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.onePassColorsPalette.warning100)
                .padding(horizontal = spacing16, vertical = spacing12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(sizing8),
    ) {
        // Both icons have a null contentDescription, so screen readers announce only the text.
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.width(sizing20).height(sizing20),
        )
        // weight(1f) gives the text all the width left after the two fixed-size icons and the gaps
        // between children, which pushes the arrow to the far end.
        Text(
            text = stringResource(R.string.auto_renewal_stopped),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.onePassTypography.footnoteRegular,
            color = MaterialTheme.onePassColorsPalette.warning900,
        )
        Image(
            painter = painterResource(id = R.drawable.card_arrow),
            contentDescription = null,
            modifier = Modifier.width(sizing20).height(sizing20),
        )
    }
}
