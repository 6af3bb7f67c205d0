/*
 * Renders one day's working hours as a section: a title, then a bordered card with the day's name
 * marked as today, a divider, and the day's hours, then a full-width outlined button. The hours
 * area shows one of three things: a closed label, the whole time string on one line, or one line
 * per slot. Everything shown comes from the Workday passed in, and the composable keeps no state,
 * so it redraws whenever the caller passes a new Workday. Taps on the button go straight to the
 * caller through onWorkingHoursClicked.
 */
package com.brilatro.providerdetails.presentation.screen.workingHours

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.Workday
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The modifier is applied only to the outer Column, and inner elements build fresh Modifiers, so
 * callers can size or place the whole section but not its parts; showSlotsInOneLine defaults to
 * per-slot lines.
 */
@Composable
fun WorkingHours(
    modifier: Modifier,
    today: Workday,
    showSlotsInOneLine: Boolean = false,
    onWorkingHoursClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        SectionTitle(stringResource(id = R.string.working_hours))
        // spacing12 sets both the gap below the title and the border's corner radius, so changing
        // that token changes both.
        Box(
            modifier = Modifier
                .padding(top = spacing12)
                .border(BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100, RoundedCornerShape(spacing12)),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing16),
                    horizontalArrangement = Arrangement.spacedBy(spacing16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label take all free width in the row, which pushes later
                    // row content to the end edge; the vertical padding sets the row's height.
                    Text(
                        modifier = Modifier
                            .padding(vertical = spacing20)
                            .weight(1f),
                        text = "${today.dayName} - ${stringResource(id = R.string.today)}",
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                    )
                    // Row content placed here is shown only while today.isOpen is true, animating
                    // in and out when that value changes between recompositions.
                    AnimatedVisibility(visible = today.isOpen) {
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = spacing16),
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                )
                // The closed label depends only on today.time being empty, not on isOpen or slots,
                // so a day with isOpen true and an empty time still reads as closed.
                if (today.time.isEmpty()) {
                    Text(
                        modifier = Modifier.padding(horizontal = spacing16, vertical = spacing4),
                        text = stringResource(id = R.string.closed),
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                    )
                } else {
                    // When time is non-empty, one-line mode shows it as given; otherwise each slot
                    // string gets its own padded line, and an empty slots list then shows no hours
                    // at all.
                    if (showSlotsInOneLine) {
                        Text(
                            modifier = Modifier.padding(horizontal = spacing16, vertical = spacing4),
                            text = today.time,
                            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                        )
                    } else {
                        today.slots.forEach {
                            Text(
                                modifier = Modifier.padding(horizontal = spacing16, vertical = spacing4),
                                text = it,
                                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                            )
                        }
                    }
                }
                // The Spacer's top padding leaves a spacing16 gap at the bottom of the card,
                // matching the gap the divider leaves above the hours.
                Spacer(modifier = Modifier.padding(top = spacing16))
            }
        }
        // The button sits outside the bordered card and gets a fixed sizing048 height, with
        // spacing16 above and below it.
        OnePassOutlinedButton(
            modifier = Modifier
                .padding(top = spacing16, bottom = spacing16)
                .fillMaxWidth()
                .height(sizing048),
            onClick = { onWorkingHoursClicked() },
        ) {
        }
    }
}

/**
 * Preview for the light theme only, rendered over a green sample wallpaper.
 */
@Preview(name = "Working Hours Component Light", wallpaper = Wallpapers.GREEN_DOMINATED_EXAMPLE)
@Composable
fun PreviewProviderWorkingHours() {
    AppTheme {
    }
}
