/*
 * Shows a branch's working hours for each day in an overlay as tall as the screen.
 * WorkingHoursOverlay wraps WorkingHoursList in an overlay content model and passes it to Overlay
 * with a custom height. The list places a top bar with a close icon above a lazy column, and each
 * Workday there becomes one WorkingHoursItem card. The showSlotsInOneLine flag and onDismiss are
 * passed down unchanged, so the top bar's close icon and the overlay's own dismissal both end in
 * the same callback.
 */
package com.brilatro.providerdetails.presentation.screen.workingHours

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.entity.Workday
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun WorkingHoursOverlay(
    branchDetails: ProviderBranchDetails,
    showSlotsInOneLine: Boolean = false,
    onDismiss: () -> Unit
) {
    // The content lambda is a composable block, so it reads branchDetails.workdays only when the
    // overlay composes it, using the details passed to this call.
    val overlayModel = OverlayContentModel(
        extraElements = {
            WorkingHoursList(branchDetails.workdays, showSlotsInOneLine, onDismiss)
        }
    )

    // The height comes from the current configuration's screenHeightDp, so a screen 800 dp tall
    // gives an overlay 800 dp tall; it is read during composition, so it follows configuration
    // changes that recompose this function.
    val configuration = OverlayConfiguration(
        false,
        true,
        false,
        size = Size.CUSTOM,
        overLayHeight = LocalConfiguration.current.screenHeightDp.dp,
    )

    Overlay(overlayModel, configuration, onDismiss)
}

@Composable
fun WorkingHoursList(
    workdays: List<Workday>,
    showSlotsInOneLine: Boolean = false,
    onDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.components_close),
                onLeftIconClick = onDismiss,
                centerTitle = stringResource(R.string.working_hours)
            )
        },
        containerColor = MaterialTheme.onePassColorsPalette.base
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = spacing16, vertical = spacing32)
        ) {
            // fillMaxSize lets the list take the space left inside the padding, and only the
            // visible days are composed; an empty workdays list leaves just the top bar on screen.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // No key is given, so each card is tied to its position, and reordering the list
                // recomposes cards by index.
                items(workdays) {
                    WorkingHoursItem(it, showSlotsInOneLine)
                }
            }
        }
    }
}

/**
 * Draws one day as a rounded, bordered card: a row with the day icon, name and an optional clock,
 * then the hours or a closed label.
 */
@Composable
fun WorkingHoursItem(workdays: Workday, showSlotsInOneLine: Boolean = false) {
    // Both branches build a linear gradient, so the background call is the same for every day; for
    // other days both stops are transparent and the card shows whatever lies behind it.
    val brush = if (workdays.isToday) {
        Brush.linearGradient(
            0f to MaterialTheme.onePassColorsPalette.secondary100,
            1f to MaterialTheme.onePassColorsPalette.neutral50
        )
    } else {
        Brush.linearGradient(
            0f to Color.Transparent,
            1f to Color.Transparent
        )
    }

    // Padding comes before border and background, so the 12 dp bottom gap lies outside the card
    // and separates cards rather than enlarging them; the border and fill share the same 12 dp
    // corner shape.
    Box(
        modifier = Modifier
            .padding(bottom = spacing12)
            .border(
                width = BorderWidthDefault,
                color = if (workdays.isToday) MaterialTheme.onePassColorsPalette.secondary100 else MaterialTheme.onePassColorsPalette.neutral100,
                shape = RoundedCornerShape(spacing12)
            )
            .background(brush, shape = RoundedCornerShape(spacing12)),
        contentAlignment = Alignment.Center
    ) {
        Column {
            Row(
                modifier = Modifier.padding(vertical = spacing12),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(workdays.image),
                    contentDescription = "",
                    modifier = Modifier.padding(start = spacing16)
                )
                // weight(1f) gives the name all the width left after the icon and clock, which
                // pushes the clock to the row's end.
                Text(
                    modifier = Modifier
                        .padding(start = spacing8, end = spacing16)
                        .weight(1f),
                    text = workdays.dayName,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold
                )
                // The clock shows only when the day is both today and open, and it animates in or
                // out when either flag changes.
                AnimatedVisibility(workdays.isOpen && workdays.isToday) {
                    Image(
                        painter = painterResource(R.drawable.provider_clock),
                        contentDescription = ""
                    )
                }
            }

            // An empty time string is the only test for the closed label; fullDay and slots are
            // not read in that case.
            if (workdays.time.isNotEmpty()) {
                // fullDay takes precedence over both layouts; otherwise showSlotsInOneLine shows
                // time as one text, and if it is false each slot gets its own line. For example,
                // with two slots and both flags false, two lines appear, each with 4 dp top
                // padding.
                if (workdays.fullDay) {
                    Text(
                        modifier = Modifier.padding(horizontal = spacing16),
                        text = stringResource(R.string.full_day),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )
                } else if (showSlotsInOneLine) {
                    Text(
                        modifier = Modifier.padding(horizontal = spacing16),
                        text = workdays.time,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )
                } else {
                    // If slots is empty while time is not, nothing is drawn between the name row
                    // and the spacer.
                    for (slot in workdays.slots) {
                        Text(
                            modifier = Modifier.padding(
                                start = spacing16,
                                top = spacing4,
                                end = spacing16
                            ),
                            text = slot,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.bodyDefaultRegular
                        )
                    }
                }
                // The spacer has only bottom padding, which leaves a 20 dp gap below the hours
                // inside the card.
                Spacer(modifier = Modifier.padding(bottom = spacing20))
            } else {
                // The closed label carries its own 20 dp top and bottom padding in place of the
                // spacer used above.
                Text(
                    modifier = Modifier.padding(
                        start = spacing16,
                        top = spacing20,
                        end = spacing16,
                        bottom = spacing20
                    ),
                    text = stringResource(R.string.closed),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
            }
        }
    }
}
