/*
 * Renders a compact rounded pill that shows a coin icon next to the user's credit amount. The Row
 * draws the tinted background and lays the icon and amount out side by side, centred vertically.
 * The single isActive flag switches the icon tint and the text colour together, from theme accents
 * to a muted neutral400. The amount is formatted with toDecimalString and drawn on one line, with
 * its font size bounded by a range.
 */
package com.brilatro.planTopUps.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize100
import com.brilatro.uicomponent.foundation.theme.typography.fontSize400

/**
 * With the defaults, the pill is active and shows 0.0 credits. Callers usually pass only credits
 * and, when needed, isActive.
 */
@Composable
fun UserCredits(
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    credits: Double = 0.0,
) {
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area. Swapping the two would shrink the fill to fit only the content.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.onePassColorsPalette.primary50,
                shape = RoundedCornerShape(sizing32),
            )
            .padding(horizontal = spacing8, vertical = spacing2),
        horizontalArrangement = Arrangement.spacedBy(spacing4, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription is null, so accessibility services announce only the amount text.
        val coinsIcon = painterResource(id = R.drawable.ic_coins)
        // The icon is tinted secondary400 when active and neutral400 when inactive. In the
        // inactive state, this matches the text colour below.
        Image(
            painter = coinsIcon,
            contentDescription = null,
            modifier = Modifier.size(sizing20),
            colorFilter = ColorFilter.tint(if (isActive) MaterialTheme.onePassColorsPalette.secondary400 else MaterialTheme.onePassColorsPalette.neutral400),
        )
        // The text is limited to one line, and its font size is bounded between fontSize100 and
        // fontSize400. Overflow is set to Visible rather than Ellipsis.
        AutoResizeText(
            text = credits.toDecimalString(),
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            fontSizeRange = FontSizeRange(fontSize100, fontSize400),
            maxLines = 1,
            color = if (isActive) MaterialTheme.onePassColorsPalette.neutral700 else MaterialTheme.onePassColorsPalette.neutral400,
            overflow = TextOverflow.Visible,
        )
    }
}
