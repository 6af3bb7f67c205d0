/*
 * Builds a three-page onboarding screen in Compose: a swipeable animation area above a bottom card
 * with a title, a description, page dots and action buttons. One remembered page index ties
 * everything together. The swipe state's target value is copied into that index on each
 * composition, and the Next button changes it and then animates the swipe state to match. The
 * index picks the animation, the strings, the highlighted dot, the analytics event and whether
 * Next or the final Login and Get Started buttons appear. Callers supply login state, text
 * direction and three click callbacks.
 */
package com.brilatro.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.onboarding.lottie.OnboardingLottie
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.border.BorderRadiusXXXL
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlinx.coroutines.launch

/**
 * Shows the onboarding pager. The opt-in is needed because swipeable, rememberSwipeableState and
 * FractionalThreshold come from the experimental Material (not Material3) API. The modifier
 * parameter is applied only to the inner content column, not to the background or the language
 * row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    isUserLoggedIn: Boolean,
    isCurrentLanguageAr: Boolean,
    onLanguageClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onGetStartedClicked: () -> Unit
) {
    // Everything below is built inside AppTheme so the shared theme applies to the whole screen.
    AppTheme {
        // Zero-based index of the page shown; every part of the screen reads it, so changing it
        // recomposes content, dots, analytics and buttons together.
        val currentPage = remember { mutableStateOf(0) }
        // Fixed at 3; it sizes the swipe anchors and decides which page counts as the last one.
        val pageCount = remember { mutableStateOf(3) }

        // Starts at page 0, which must be one of the anchor values built below or the swipe state
        // has no matching position.
        val swipeableState = rememberSwipeableState(initialValue = 0)
        // Maps each page index to a pair of string resource ids, the first used as the title and
        // the second as the description.
        val onboardingContent = remember { mutableStateOf(mapOf(
            0 to (R.string.onboarding1_title to R.string.onboarding1_desc),
            1 to (R.string.onboarding2_title to R.string.onboarding2_desc),
            2 to (R.string.onboarding3_title to R.string.onboarding3_desc),
        )) }

        // Scope for the Next button's coroutine, since animateTo suspends and cannot run directly
        // in a click handler.
        val coroutineScope = rememberCoroutineScope()
        Image(
            painter = painterResource(id = R.drawable.onboarding_bg),
            contentDescription = "Onboarding background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The language link, the swipe area and the bottom card stack vertically in this column.
        Column(modifier = Modifier.fillMaxSize()) {
            // Language switch link pinned to the end edge; it only forwards the tap to
            // onLanguageClicked.
            Text(
                text = stringResource(id = R.string.onboarding_language),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(spacing16)
                    .clickable { onLanguageClicked() },
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular
            )
            // As the only weighted child, the swipe area below takes all height left after the
            // card is measured, so its weight value has no effect relative to anything else.
            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(2f)
                ) {

                    // Full available width converted to pixels, so one page of swipe equals one
                    // screen width.
                    val pageWidth =
                        LocalDensity.current.run { this@BoxWithConstraints.maxWidth.toPx() }

                    // Swipe anchors: one page width per page, mirrored for right-to-left
                    val anchors = remember(pageWidth, isCurrentLanguageAr, pageCount.value) {
                        (0 until pageCount.value).associate { index ->
                            (if (isCurrentLanguageAr) index * pageWidth else -(index * pageWidth)) to index
                        }
                    }

                    // The swipeable modifier only tracks the drag and does not offset the content.
                    // The page therefore switches in place instead of sliding. With the 0.5
                    // fractional threshold, a drag decided by distance must pass half the gap
                    // between anchors, which is 540 px for a 1080 px page.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .swipeable(
                                state = swipeableState,
                                anchors = anchors,
                                orientation = Orientation.Horizontal,
                                thresholds = { _, _ -> FractionalThreshold(.5f) },
                            )
                    ) {
                        // Runs during composition. targetValue moves once a drag passes the
                        // threshold, so the page, text and dots change before the finger is
                        // lifted.
                        currentPage.value = swipeableState.targetValue
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Each known index loads its own raw animation resource into
                            // OnboardingLottie; an index outside 0 to 2 leaves the area empty.
                            when (currentPage.value) {
                                0 -> {
                                    val relatedRawLottie = R.raw.slide_one
                                    OnboardingLottie(relatedRawLottie)
                                }
                                1 -> {
                                    val relatedRawLottie = R.raw.slide_two
                                    OnboardingLottie(relatedRawLottie)
                                }
                                2 -> {
                                    val relatedRawLottie = R.raw.slide_three
                                    OnboardingLottie(relatedRawLottie)
                                }
                                else -> {
                                    // Undefined screen, nothing to show
                                }
                            }

                        }
                    }
                }
                // Keyed on the page index, so one screen-view event is logged on first composition
                // (page 0) and again on each change of page, including returning to an earlier
                // one; an index with no matching event logs nothing.
                LaunchedEffect(currentPage.value) {
                    val event = when (currentPage.value) {
                        0 -> PassEvents.Onboarding1ScreenView
                        1 -> PassEvents.Onboarding2ScreenView
                        2 -> PassEvents.Onboarding3ScreenView
                        else -> null
                    }
                    if (event != null) {
                        AnalyticsImp.logAnalyticsData(event, null)
                    }
                }
                // Only the top corners are rounded, so the card reads as a sheet rising from the
                // bottom edge.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(
                        topStart = BorderRadiusXXXL,
                        topEnd = BorderRadiusXXXL
                    ),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.onePassColorsPalette.shade0
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = spacing16, vertical = spacing24),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // A missing key in the content map falls back to an empty title rather
                        // than failing the lookup.
                        Text(
                            text = onboardingContent.value[currentPage.value]?.let { stringResource(id = it.first) } ?: "",
                            modifier = Modifier.padding(bottom = spacing8),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.h3
                        )
                        // Same lookup as the title, using the second resource id of the pair; the
                        // text is centred and cut off after three lines.
                        Text(
                            text = onboardingContent.value[currentPage.value]?.let { stringResource(id = it.second) } ?: "",
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                            maxLines = 3
                        )

                        // Page indicator dots in a row.
                        Row(
                            modifier = Modifier.padding(horizontal = spacing20, vertical = spacing16),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Draws three dots. The one whose index equals the current page gets
                            // the accent colour and the others the pale neutral, so on page 1 only
                            // the middle dot is highlighted.
                            repeat(3) { pageIndex ->
                                val color: Color = if (currentPage.value == pageIndex) {
                                    MaterialTheme.onePassColorsPalette.secondary400
                                } else {
                                    MaterialTheme.onePassColorsPalette.neutral100
                                }

                                // Each dot is clipped to a circle before the background is
                                // painted, so the fill is round, and it is 8-spacing wide with
                                // 4-spacing padding around it.
                                Box(
                                    modifier = Modifier
                                        .padding(spacing4)
                                        .clip(CircleShape)
                                        .background(
                                            color
                                        )
                                        .size(spacing8),
                                )
                            }
                        }

                        // With pageCount 3 this is true only on index 2, where the final actions
                        // replace the Next button.
                        if (currentPage.value == pageCount.value - 1) {
                            // last or single page
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(
                                    spacing8,
                                    Alignment.CenterHorizontally
                                ),
                            ) {
                                // Login is offered only to signed-out users. Both buttons take
                                // weight 1f, so they split the row evenly when Login is shown, and
                                // Get Started fills the row alone otherwise.
                                if(!isUserLoggedIn) {
                                    OutlinedButton(
                                        onClick = { onLoginClicked() },
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(sizing048),
                                        shape = MaterialTheme.shapes.medium,
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            contentColor = MaterialTheme.onePassColorsPalette.primary500
                                        ),
                                        border = BorderStroke(
                                            spacing1,
                                            MaterialTheme.onePassColorsPalette.primary500
                                        )
                                    ){
                                        Text("Login")
                                    }
                                }
                                // Get Started is always shown on the last page and only calls
                                // onGetStartedClicked; the screen does not move anywhere itself.
                                OnePassButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(sizing048),
                                    onClick = {  onGetStartedClicked() },
                                    content = {
                                        Text("Get Started")
                                    }
                                )
                            }
                        } else {
                            // Advances one page programmatically, for users who do not swipe.
                            Button(
                                onClick = {
                                    coroutineScope.launch {
                                        // The guard stops a repeated tap from moving the index
                                        // past the last page before recomposition swaps this
                                        // button out.
                                        if (currentPage.value < pageCount.value - 1) {
                                            // The index is incremented first so the animation
                                            // targets the new value, for example from 0 to 1 then
                                            // to anchor -pageWidth in left-to-right layout. Once
                                            // animateTo settles, targetValue equals the new index,
                                            // so the copy at the top of the swipe box keeps it
                                            // there.
                                            currentPage.value++

                                            swipeableState.animateTo(currentPage.value)
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .height(sizing048),
                                shape = MaterialTheme.shapes.medium,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.onePassColorsPalette.primary500
                                )
                            ) {
                                Text(text = "Next")
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Design-time preview of the first page for a signed-out, left-to-right user with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOnboardingScreen() {
    OnboardingScreen(
        isUserLoggedIn = false,
        isCurrentLanguageAr = false,
        onLanguageClicked = {},
        onLoginClicked = {},
        onGetStartedClicked = {}
    )
}
