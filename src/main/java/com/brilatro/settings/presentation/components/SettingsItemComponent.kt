/*
 * Draws one tappable settings row, with an icon and label on the left and a tinted right arrow
 * pushed to the far end. The caller gives string and drawable resource ids and a click callback,
 * and the row resolves them when it composes.
 */
package com.brilatro.settings.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * textResId and iconResId must name an existing string and drawable. onClick fires on a tap
 * anywhere inside the padded click area.
 */
@Composable
fun SettingsItemComponent(
    modifier: Modifier = Modifier,
    textResId: Int,
    iconResId: Int,
    onClick: () -> Unit
) {
    // Order matters here. The end padding comes before clickable, so that 8dp gap stays outside
    // the tap area. The vertical 12dp padding comes after it, so it sits inside and makes the
    // touch target and ripple taller. The caller's modifier wraps all of this.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = spacing8, bottom = 0.dp)
            .clickable { onClick() }
            .padding(vertical = spacing12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses the same neutral700 colour as the arrow below, with 12dp between icon and
        // text.
        TextWithIcon(
            icon = painterResource(id = iconResId),
            iconModifier = Modifier.size(sizing16),
            text = stringResource(id = textResId),
            textStyle = MaterialTheme.onePassTypography.bodySmallRegular.copy(
                color = MaterialTheme.onePassColorsPalette.neutral700
            ),
            spaceBy = spacing12
        )
        // A null contentDescription makes accessibility services skip this arrow.
        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.size(spacing16),
            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral700)
        )
    }
}
