/*
 * Shows a branch's peak-time details in an overlay that covers almost the whole screen. The
 * view-model overload asks for the branch's peak hours once and watches the result, then hands it
 * to the stateless overload, which wraps the PeakTime content in an Overlay. PeakTime always draws
 * a close icon and a header card. The weekly bars, the scrollable daily strip and the legend
 * appear only once peak hours are non-null. The weekly bars, daily cells and legend map each
 * TrafficLevel to the same background color and drawable, so the legend explains both charts.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.authentication.presentation.components.otp.utils.conditional
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.entity.TrafficLevel
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Entry point that owns the data: it starts the fetch for branchId and passes whatever peakHours
 * currently holds, null included, to the stateless overload.
 */
@Composable
fun PeakTimeOverlay(
    peakTimeViewModel: PeakTimeViewModel = hiltViewModel(),
    branchName: String,
    branchId: Int,
    onDismiss: () -> Unit
) {

    // Keyed on Unit, so the fetch runs once each time this enters composition; a different
    // branchId arriving while it stays composed does not start another fetch.
    LaunchedEffect(Unit) { peakTimeViewModel.fetchPeakHours(branchId) }

    // Collection pauses while the lifecycle is below STARTED, and every new emission recomposes
    // the overlay with the new hours.
    val hours by peakTimeViewModel.peakHours.collectAsStateWithLifecycle()

    PeakTimeOverlay(
        peakHours = hours,
        branchName = branchName,
        onDismiss = onDismiss,
    )
}

/**
 * Stateless overload that renders only what it is given. The height is an absolute dp value taken
 * from the screen: for example, 800 dp of screen height × 0.98 gives 784 dp. Both the close icon
 * and a dismiss request on the overlay end in the same onDismiss.
 */
@Composable
fun PeakTimeOverlay(
    peakHours: PeakHours?,
    branchName: String,
    onDismiss: () -> Unit
) = Overlay(
    overlayContentModel = OverlayContentModel(
        extraElements = { PeakTime(hours = peakHours, branchName = branchName, onDismiss = { onDismiss() }) }
    ),
    overlayConfiguration = OverlayConfiguration(
        size = Size.CUSTOM,
        overLayHeight = (LocalConfiguration.current.screenHeightDp * 0.98).dp
    ),
    onDismiss = { onDismiss() }
)

/**
 * Lays out the overlay body top to bottom with 16-unit gaps; hours decides whether the chart
 * sections exist at all.
 */
@Composable
private fun PeakTime(
    hours: PeakHours?,
    branchName: String,
    onDismiss: () -> Unit
) = Column(
    modifier = Modifier.padding(spacing16),
    verticalArrangement = Arrangement.spacedBy(spacing16)
) {
    // The close control is a clickable image with an empty content description; tapping it only
    // forwards to onDismiss.
    Image(
        painter = painterResource(R.drawable.components_close),
        contentDescription = "",
        modifier = Modifier.clickable { onDismiss() }
    )

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.onePassColorsPalette.primary100)
                .fillMaxWidth()
        ) {
            // The spacer and image split the row by weight 1.5 : 2.5, so the image takes 2.5 / 4 =
            // 62.5% of the card width and sits against the right edge.
            Row {
                Spacer(modifier = Modifier.weight(1.5f))
                // FillBounds stretches the drawable to that width and the fixed sizing96 height
                // without keeping its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.peak_time),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(2.5f)
                        .height(sizing96),
                    contentScale = ContentScale.FillBounds
                )
            }
            Column(
                modifier = Modifier.padding(spacing16)
            ) {
                // branchName is passed as the format argument of the branch_peak_time string.
                Text(
                    text = stringResource(id = R.string.branch_peak_time, branchName),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h6
                )
                Spacer(Modifier.size(sizing8))
                Text(
                    text = stringResource(id = R.string.branch_peak_time_details),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
            }
        }
    }

    // While hours is null, for example before the fetch returns, only the close icon and the
    // header card are shown.
    if (hours != null) {
        Title(title = stringResource(R.string.weekly_peek_time))
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center
        ) {
            // Every weekly entry gets weight 1f, so the bars share the row equally; seven entries
            // would each get one seventh. Only the first character of weekday is shown, and an
            // empty weekday string would make first() throw.
            hours.weekly.forEach { weekly ->
                WeeklyPeakTimesItem(
                    modifier = Modifier.weight(1f),
                    level = weekly.trafficLevel,
                    weekDay = weekly.weekday.first().toString()
                )
            }
        }

        Title(title = stringResource(R.string.daily_peek_time))
        // The LazyRow holds a single item that is a plain Row, so every daily cell is composed at
        // once. The LazyRow only provides horizontal scrolling for a strip that can be wider than
        // the screen, since each cell is sizing64 wide.
        LazyRow {
            item {
                Row {
                    hours.daily.forEach { daily ->
                        DailyPeakTimesItem(level = daily.trafficLevel)
                    }
                }
            }
        }

        // Legend with three equal-weight entries, one per traffic level.
        Row() {

            TrafficInfo(
                modifier = Modifier.weight(1f),
                backgroundColor = MaterialTheme.onePassColorsPalette.success400.copy(alpha = 0.5f),
                painter = painterResource(id = R.drawable.low_traffic),
                text = stringResource(R.string.low_traffic)
            )

            // Moderate passes no painter, so its square shows only its color, matching the
            // moderate bars and cells.
            TrafficInfo(
                modifier = Modifier.weight(1f),
                backgroundColor = MaterialTheme.onePassColorsPalette.secondary200,
                text = stringResource(R.string.moderate_traffic)
            )

            TrafficInfo(
                modifier = Modifier.weight(1f),
                backgroundColor = MaterialTheme.onePassColorsPalette.error200,
                painter = painterResource(id = R.drawable.high_traffic),
                text = stringResource(R.string.high_traffic)
            )
        }

    }
}

/**
 * One legend entry: a small colored square, with an optional drawable over it, followed by a
 * caption.
 */
@Composable
private fun TrafficInfo(
    modifier: Modifier,
    backgroundColor: Color,
    painter: Painter? = null,
    text: String
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top
) {
    // Modifier order matters here: the size is set first, then the rounded background is filled,
    // and the painter, when there is one, is drawn on top of that background.
    Box(
        modifier = Modifier
            .size(sizing16)
            .background(
                color = backgroundColor,
                shape = MaterialTheme.shapes.extraSmall
            )
            .conditional(painter != null) {
                paint(painter!!, contentScale = ContentScale.FillBounds)
            }
    )

    Text(
        text = text,
        modifier = Modifier.padding(spacing8),
        color = MaterialTheme.onePassColorsPalette.neutral500,
        style = MaterialTheme.onePassTypography.footnoteRegular
    )
}

/**
 * One weekly column: a thin vertical bar colored by level, with the weekday letter underneath.
 */
@Composable
private fun WeeklyPeakTimesItem(
    modifier: Modifier,
    level: TrafficLevel,
    weekDay: String
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top
) {
    // The lambdas of conditional are not composable, so the theme values are read here.
    val moderateColor = MaterialTheme.onePassColorsPalette.secondary200
    val lowColor = MaterialTheme.onePassColorsPalette.success400.copy(alpha = 0.5f)
    val highColor = MaterialTheme.onePassColorsPalette.error200
    val barShape = MaterialTheme.shapes.extraSmall
    val lowPainter = painterResource(id = R.drawable.low_traffic)
    val highPainter = painterResource(id = R.drawable.high_traffic)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The three checks are mutually exclusive, so at most one style applies. A level matching
        // none of them leaves the bar with no background. LOW and HIGH also paint their drawable
        // over the color.
        Box(
            modifier = Modifier
                .width(sizing8)
                .height(sizing048)
                .conditional(level == TrafficLevel.MODERATE) {
                    background(
                        color = moderateColor,
                        shape = barShape
                    )
                }
                .conditional(level == TrafficLevel.LOW) {
                    background(
                        color = lowColor,
                        shape = barShape
                    ).paint(lowPainter, contentScale = ContentScale.FillBounds)
                }
                .conditional(level == TrafficLevel.HIGH) {
                    background(
                        color = highColor,
                        shape = barShape
                    ).paint(highPainter, contentScale = ContentScale.FillBounds)
                }
        )
        // Fixed gap between the bar and the weekday letter.
        Spacer(modifier = Modifier.size(sizing8))
        Text(
            text = weekDay,
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
    }
}

/**
 * One daily cell. It uses the same level-to-style mapping as the weekly bar, but is sizing64 wide,
 * and the daily strip places cells side by side with no spacing.
 */
@Composable
private fun DailyPeakTimesItem(level: TrafficLevel) {
    // The lambdas of conditional are not composable, so the theme values are read here.
    val moderateColor = MaterialTheme.onePassColorsPalette.secondary200
    val lowColor = MaterialTheme.onePassColorsPalette.success400.copy(alpha = 0.5f)
    val highColor = MaterialTheme.onePassColorsPalette.error200
    val barShape = MaterialTheme.shapes.extraSmall
    val lowPainter = painterResource(id = R.drawable.low_traffic)
    val highPainter = painterResource(id = R.drawable.high_traffic)
    Box(
    modifier = Modifier
        .width(sizing64)
        .height(sizing048)
        .conditional(level == TrafficLevel.MODERATE) {
            background(
                color = moderateColor,
                shape = barShape
            )
        }
        .conditional(level == TrafficLevel.LOW) {
            background(
                color = lowColor,
                shape = barShape
            ).paint(lowPainter, contentScale = ContentScale.FillBounds)
        }
        .conditional(level == TrafficLevel.HIGH) {
            background(
                color = highColor,
                shape = barShape
            ).paint(highPainter, contentScale = ContentScale.FillBounds)
        }
    )
}

@Preview
@Composable
private fun PreviewPeekTimeOverlay() = AppTheme {

}
