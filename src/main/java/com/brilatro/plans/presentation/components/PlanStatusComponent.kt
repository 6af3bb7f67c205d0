/*
 * Draws a small pill-shaped label showing whether a plan is active or inactive, picking the text,
 * fill colour and text colour from the single isActive flag.
 */
package com.brilatro.plans.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun PlanStatusComponent(
    modifier: Modifier = Modifier,
    isActive: Boolean
) {
    // True gives the active string and false the inactive one; there is no third state.
    val text = stringResource(
        if (isActive) {
            R.string.active
        } else {
            R.string.inactive
        }
    )
    // The light 100 shade fills the pill and pairs with the darker 700 shade of the same family
    // used for the text below.
    val background = if (isActive) {
        MaterialTheme.onePassColorsPalette.success100
    } else {
        MaterialTheme.onePassColorsPalette.error100
    }

    // Background comes before padding, so the rounded fill also covers the spacing8 and spacing2
    // inset; reversing them would leave that inset uncoloured.
    val modifier = modifier
        .background(
            color = background,
            shape = RoundedCornerShape(sizing32)
        )
        .padding(
            horizontal = spacing8,
            vertical = spacing2
        )

    // The local modifier shadows the parameter, so Text gets the caller's chain followed by the
    // pill styling.
    Text(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.footnoteRegular,
        color = if (isActive) {
            MaterialTheme.onePassColorsPalette.success700
        } else {
            MaterialTheme.onePassColorsPalette.error700
        }
    )
}
