/*
 * Shows a "how it works" help sheet for check-in inside an overlay. HowItWorkScreen sets up the
 * overlay at a fixed fraction of the screen height and puts HowItWork inside it. HowItWork stacks
 * a header image, a title, three GuidelinesItem rows, a help note and a confirm button. The
 * caller's onDismiss is the only shared state: the overlay's own dismissal and the confirm button
 * both call it, so the caller gets one exit signal whichever way the sheet is closed.
 */
package com.brilatro.checkin.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Wraps the help content in the shared Overlay; onDismiss defaults to a no-op so the preview can
 * render it without a caller.
 */
@Composable
fun HowItWorkScreen(onDismiss: () -> Unit = {}) {
    // The overlay height is 90% of the current screen height in dp, passed with Size.CUSTOM. A
    // screen 800dp tall gives a 720dp sheet, and it is recomputed whenever LocalConfiguration
    // changes, such as on rotation.
    Overlay(
        overlayContentModel = OverlayContentModel(OverlayBackground.Color(Color.White), false) {
            // The same onDismiss goes into the content, so the "got it" button and the overlay's
            // own dismissal reach one callback.
            HowItWork(
                onDismiss = onDismiss
            )
        },
        configuration = OverlayConfiguration(
            true,
            true,
            false,
            Size.CUSTOM,
            LocalConfiguration.current.screenHeightDp.dp * 0.9f
        ),
        onDismiss = { onDismiss() }
    )
}

/**
 * Builds the scrollable body of the help sheet; it is internal so it can also be hosted outside
 * HowItWorkScreen.
 */
@Composable
internal fun HowItWork(onDismiss: () -> Unit = {}) {
    // The vertical scroll lets the body scroll when its content is taller than the 90% sheet
    // height, as on short screens or with large font scaling.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.verticalScroll(state = rememberScrollState())
    ) {
        // A null contentDescription keeps this header image out of accessibility announcements.
        Image(
            painter = painterResource(id = R.mipmap.text),
            contentDescription = null
        )
        // The inner column adds spacing16 padding around all text content, while the header image
        // above it keeps the full width.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(spacing16)
        ) {
            Text(
                text = stringResource(id = R.string.how_it_works),
                textAlign = TextAlign.Center,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h6,
                modifier = Modifier.padding(top = spacing16)
            )
            // The three guideline rows share one layout, and only their icon and string resources
            // change; each row adds spacing24 above itself.
            GuidelinesItem(
                image = R.mipmap.colored_calendar,
                text = stringResource(id = R.string.how_it_works_first_guideline),
                desc = stringResource(id = R.string.how_it_works_first_guideline_desc)
            )
            GuidelinesItem(
                image = R.mipmap.freepik,
                text = stringResource(id = R.string.how_it_works_second_guideline),
                desc = stringResource(id = R.string.how_it_works_second_guideline_desc)
            )
            GuidelinesItem(
                image = R.mipmap.check,
                text = stringResource(id = R.string.how_it_works_third_guideline),
                desc = stringResource(id = R.string.how_it_works_third_guideline_desc)
            )
            // The help note uses the lighter neutral500 colour and footnote style to stand apart
            // from the guideline text.
            Text(
                text = stringResource(id = R.string.need_help_note),
                textAlign = TextAlign.Center,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                modifier = Modifier.padding(top = spacing16)
            )
            // Modifier order matters here: the outer padding comes before the background, so the
            // coloured button is inset by spacing16 on every side. Clip comes before background so
            // the fill takes the rounded corners, and clickable comes last so only the rounded
            // area responds to taps.
            Box(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048)
                    .clip(RoundedCornerShape(spacing8))
                    .background(MaterialTheme.onePassColorsPalette.primary500)
                    .clickable { onDismiss() }
            ) {
                // The label is centred inside the fixed sizing048-tall box rather than filling it.
                Text(
                    text = stringResource(id = R.string.got_it),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Lays out one guideline as an icon tile beside a bold title and a lighter description.
 */
@Composable
private fun GuidelinesItem(
    @DrawableRes image: Int,
    text: String,
    desc: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.padding(top = spacing24)
    ) {
        // The tile's size comes from the image's padding plus its size: its width is sizing32 + 2
        // × spacing16, and its height is sizing32 + 2 × spacing24.
        Box(
            modifier = Modifier.background(
                color = MaterialTheme.onePassColorsPalette.primary50,
                shape = MaterialTheme.shapes.medium
            )
        ) {
            // The padding comes before size in the chain, so the icon itself stays exactly
            // sizing32 square and the padding only grows the tinted tile around it.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = spacing16,
                        top = spacing24,
                        end = spacing16,
                        bottom = spacing24
                    )
                    .size(
                        sizing32
                    )
            )
        }
        // The text column starts spacing16 after the tile, and Alignment.Start left-aligns the
        // title and description.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = spacing16)
        ) {
            Text(
                text = text,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallBold
            )
            // The spacing4 top padding keeps the description close under its title.
            Text(
                text = desc,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                modifier = Modifier.padding(top = spacing4)
            )
        }
    }
}

/**
 * showSystemUi frames the preview in a device outline so the 90% sheet height can be judged
 * against a full screen.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewHowItWorkScreen() {
    // AppTheme supplies the MaterialTheme palette and typography that the composables read.
    AppTheme {
        HowItWorkScreen()
    }
}
