/*
 * Draws a small rounded chip showing a coin icon next to a formatted credit amount.
 * toDecimalString turns the amount into text, which is inserted into the credits_value string
 * resource. Colors, spacing and type styles all come from the app's theme and sizing helpers, so
 * the chip follows the theme without any values of its own.
 */
package com.brilatro.planTopUps.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun CreditsInfo(modifier: Modifier = Modifier, credits: Double = 0.0) {
    // Background is applied before padding, so the tinted rounded shape covers the padded area;
    // swapping the order would shrink the background to the content alone.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.onePassColorsPalette.primary50,
                shape = RoundedCornerShape(sizing32)
            )
            .padding(
                horizontal = spacing8,
                vertical = spacing2
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = spacing4, Alignment.Start)
    ) {
        // Decorative icon: a null contentDescription keeps it out of accessibility, and the tint
        // replaces its own colors with the theme's secondary shade.
        Image(
            painter = painterResource(R.drawable.ic_coins),
            contentDescription = null,
            modifier = Modifier.size(sizing16),
            colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.secondary400)
        )
        // The credits value is formatted before substitution, so callers pass the raw Double,
        // which defaults to 0.0.
        Text(
            text = stringResource(R.string.credits_value, credits.toDecimalString()),
            style = MaterialTheme.onePassTypography.footnoteRegular,
            color = MaterialTheme.onePassColorsPalette.neutral700
        )
    }
}
