/*
 * Renders a credit onboarding announcement screen in Compose. Announcement builds the outer frame:
 * a top bar with a close icon, a button pinned at the bottom that calls onNextClicked, and a
 * scrolling body with a progress bar. It passes the user, plan and credit values unchanged into
 * AnnouncementScreen. AnnouncementScreen lays out the greeting, the plan headline, a description
 * and a gradient card of four checked lines. Neither composable holds state, and every user action
 * leaves through the two callbacks.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.home.presentation.screens.checkedText
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing40
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.topbar.TopBar

/**
 * onBackPressed defaults to a no-op, so the close icon does nothing unless the caller passes a
 * handler.
 */
@Composable
fun Announcement(
    userName: String,
    planName: String,
    creditAmount: Int,
    onNextClicked: () -> Unit,
    onBackPressed: () -> Unit = {},
) {
    // The button sits in the Scaffold bottomBar rather than in the Column, so it stays fixed while
    // the body scrolls beneath it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopBar(
                onLeftIconClick = onBackPressed,
                leftIcon = painterResource(id = R.drawable.components_close),
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(height = sizing048)
                    .clip(RoundedCornerShape(spacing8))
                    .background(
                        color = MaterialTheme.onePassColorsPalette.primary500,
                    )
                    .clickable {
                        // Modifier order matters here: padding comes first, so the 16 margin
                        // around the button is neither painted nor clickable. Clip comes before
                        // background and clickable, so both the fill and the touch ripple keep the
                        // rounded corners.
                        onNextClicked.invoke()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // align(Alignment.Center) overrides the box's TopStart contentAlignment for this
                // label, so the text is centred in the 48-high button.
                Text(
                    text = stringResource(R.string.Let_Discover),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        },
    ) {

        // padding(it) comes first and keeps the content clear of both bars. The padding sits
        // outside verticalScroll, so the insets stay fixed while only the inner content scrolls.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(spacing16)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The progress lambda always returns 0.25f, so the bar shows a quarter filled on every
            // recomposition. It sits inside the scrolling Column, so it scrolls away with the
            // content.
            OnePassLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = { 0.25f },
            )

            AnnouncementScreen(
                userName = userName,
                planName = planName,
                creditAmount = creditAmount,
            )
        }
    }
}

/**
 * Draws only the body of the screen. It has no padding, scrolling or callbacks of its own and
 * relies on the caller's Column for those.
 */
@Composable
fun AnnouncementScreen(
    userName: String,
    planName: String,
    creditAmount: Int
) {

    // The gradient runs from secondary100 at the top edge of the card to neutral50 at its bottom
    // edge. A brush with no explicit start or end stretches over whatever area it fills.
    val brush = Brush.verticalGradient(
        colorStops = arrayOf(
            0f to MaterialTheme.onePassColorsPalette.secondary100,
            1f to MaterialTheme.onePassColorsPalette.neutral50,
        )
    )

    // fillMaxSize followed by wrapContentHeight lets the box take the full width while its height
    // follows its content.
    Box(
        Modifier
            .fillMaxSize()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.padding(
                    top = spacing40,
                    bottom = spacing8
                ), painter = painterResource(id = R.mipmap.ic_gift), contentDescription = ""
            )
            // userName is passed as the format argument of the hala_x string resource.
            Text(
                modifier = Modifier.padding(top = spacing24),
                text = stringResource(R.string.hala_x, userName),
                color = MaterialTheme.onePassColorsPalette.tertiary500,
                style = MaterialTheme.onePassTypography.bodySmallBold,
            )
            // planName fills the format argument of the headline. The 12 padding on all sides
            // keeps wrapped lines away from the screen edges.
            Text(
                modifier = Modifier.padding(
                    top = spacing12, bottom = spacing12, start = spacing12, end = spacing12
                ),
                text = stringResource(R.string.x_announcement_plan, planName),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h4,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.announcement_desc),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            )

            // Top padding is applied before clip and background, so the 24 gap above the card
            // stays unpainted and only the card itself shows the rounded gradient.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = spacing24)
                    .clip(RoundedCornerShape(spacing16))
                    .background(brush)
                ,
                contentAlignment = Alignment.TopStart,
            ) {

                Column(
                    modifier = Modifier
                        .padding(horizontal = spacing24, vertical = spacing32),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Text(
                        text = stringResource(R.string.home_announcement_title),
                        color = MaterialTheme.onePassColorsPalette.primary900,
                        style = MaterialTheme.onePassTypography.h5,
                        )
                    // Each benefit line is drawn by one checkedText call. The first three take
                    // fixed strings.
                    checkedText(stringResource(R.string.home_announcement_first_desc))
                    checkedText(stringResource(R.string.home_announcement_second_desc))
                    checkedText(stringResource(R.string.home_announcement_third_desc))
                    // Only the fourth line depends on input: creditAmount is substituted into its
                    // string as an Int format argument.
                    checkedText(stringResource(R.string.home_announcement_fourth_desc, creditAmount))
                }
            }
        }
    }
}


@Preview
@Composable
private fun PreviewAnnouncement() {
    AppTheme {
        // The preview uses empty strings and zero credit and relies on the default no-op back
        // handler. It shows only the layout, not real content.
        Announcement(
            onNextClicked = {},
            userName = "",
            planName = "",
            creditAmount = 0,
        )
    }
}
