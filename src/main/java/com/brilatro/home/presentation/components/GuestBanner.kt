/*
 * Draws a promotional banner: a stretched background image, a looping Lottie animation in the
 * top-right corner, a headline row, a short description and a rounded pill holding a play button.
 * The Lottie composition loads asynchronously from a raw resource, and both the effect and the
 * on-screen animation read that one loaded value. The banner keeps no state of its own and only
 * reports play taps to its caller. A preview function renders it inside AppTheme with a no-op
 * callback.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brilatro.R
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.spacing.spacing87
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller owns what happens on a play tap; this composable only forwards the click.
 */
@Composable
internal fun GuestBanner(onPlayStoriesClicked: () -> Unit) {
    // The delegated value is null until the raw resource finishes parsing, then recomposes with
    // the loaded composition.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.hero,
        ),
    )
    // Reading the delegate once into a local gives the effect key and the LottieAnimation the same
    // snapshot within one composition.
    val composition = lottieComposition
    val lottieAnimatable = rememberLottieAnimatable()

    // Keying on the composition cancels and restarts this coroutine when the value changes, for
    // example from null to loaded.
    LaunchedEffect(composition) {
        lottieAnimatable.animate(
            composition,
            iterations = LottieConstants.IterateForever,
        )
    }
    // Box children draw in order, so the background sits at the back, the animation above it and
    // the text column on top.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the image to the Box after the other children are measured, so the
        // text column, not the bitmap, decides the banner's size; FillBounds stretches it without
        // keeping its aspect ratio.
        Image(
            painter = painterResource(R.mipmap.bg_guest),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Because size comes before padding, the top padding is taken inside the sizing100 square,
        // shrinking the drawn animation rather than moving the square down.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(sizing100)
                .align(Alignment.TopEnd)
                .padding(top = spacing32),
            iterations = LottieConstants.IterateForever,
        )

        // The large end padding keeps the text clear of the animation pinned to the top-right
        // corner.
        Column(
            modifier =
                Modifier.padding(
                    start = spacing16,
                    top = spacing32,
                    end = spacing87,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.all),
                    color = MaterialTheme.onePassColorsPalette.primary700,
                    style = MaterialTheme.onePassTypography.h5,
                )
                // Padding on an empty Spacer applies to every side, so the gap here is twice
                // spacing4 wide.
                Spacer(modifier = Modifier.padding(spacing4))
                Text(
                    text = stringResource(R.string.wellness),
                    color = MaterialTheme.onePassColorsPalette.secondary400,
                    style = MaterialTheme.onePassTypography.h5,
                )
                Image(
                    painter = painterResource(R.drawable.star_four),
                    contentDescription = "star",
                )
                Text(
                    text = stringResource(R.string.one_plan),
                    modifier =
                        Modifier
                            .padding(top = spacing4),
                    color = MaterialTheme.onePassColorsPalette.primary900,
                    style = MaterialTheme.onePassTypography.h5,
                )
            }
            Text(
                text = stringResource(R.string.guest_mode_desc),
                modifier =
                    Modifier
                        .padding(top = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
            // Only top padding is set, so this spacer adds spacing4 of height before the pill's
            // own spacing20 top padding.
            Spacer(modifier = Modifier.padding(top = spacing4))
            // Padding comes before clip and background, so the rounded secondary400 fill covers
            // only the button and label, leaving the padding as transparent margin above and
            // below.
            Row(
                modifier =
                    Modifier
                        .padding(top = spacing20, bottom = spacing24)
                        .clip(RoundedCornerShape(sizing16))
                        .background(MaterialTheme.onePassColorsPalette.secondary400),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The button colour matches the pill background, so the button blends into the
                // pill.
                NextRoundedButton(
                    icon = painterResource(R.drawable.play),
                    onClick = {
                        onPlayStoriesClicked()
                    },
                    backgroundColor = MaterialTheme.onePassColorsPalette.secondary400,
                )
                // The end padding keeps the label off the pill's rounded right edge.
                Text(
                    text = stringResource(R.string.how_Credits_Work),
                    modifier =
                        Modifier
                            .padding(start = spacing4, end = spacing8),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GuestBannerSection() {
    AppTheme {
        GuestBanner(onPlayStoriesClicked = {})
    }
}
