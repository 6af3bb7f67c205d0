/*
 * Shows a provider's pictures as a story-style pager built on Stories, with at most five pages. An
 * overlay row carries an optional 3D badge and a count of all pictures. Each page's image slowly
 * zooms in. When the provider is closed, a dimming layer with a notice covers the page.
 */
package com.brilatro.providerdetails.presentation.screen.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.providerdetails.presentation.components.stories.Stories
import com.brilatro.uicomponent.button.ButtonRounded
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Page count is capped at five while the count button shows the full list size. For example, eight
 * pictures give five pages and a badge reading "8". An empty list gives zero pages. A click
 * anywhere on the gallery calls galleryOnClick.
 */
@Composable
fun Gallery(
    galleryList: List<Picture>,
    is3D: Boolean,
    isClosed: Boolean,
    modifier: Modifier = Modifier,
    galleryOnClick: () -> Unit,
) {
    var pictureIndex: Int by remember { mutableIntStateOf(0) }


    // The click handler is chained onto the caller's modifier, so the caller's sizing and padding
    // stay in effect.
    Stories(
        modifier = modifier.clickable { galleryOnClick() },
        numberOfPages = if (galleryList.size > 5) 5 else galleryList.size,
        indicatorBackgroundColor = Color(31, 33, 43, 125),
        indicatorProgressColor = MaterialTheme.onePassColorsPalette.shade0,
        contentAboveIndicator = {
            Row(
                modifier = Modifier.padding(horizontal = spacing16),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The 3D badge has no text and is shown only when is3D is true.
                if (is3D) {
                    ButtonRounded(
                        icon = painterResource(id = R.drawable.three_de_preview_gallery),
                    )
                }

                // The weighted spacer takes the row's free width, so the count button stays at the
                // right edge whether or not the 3D badge is present.
                Spacer(modifier = Modifier.weight(1f))
                ButtonRounded(
                    icon = painterResource(id = R.drawable.element_4),
                    text = galleryList.size.toString(),
                )

            }
        })
    { index ->
        pictureIndex = index
        // The zoom runs from 1.0 to 1.2 linearly over 5000 ms after a 100 ms delay, about 0.04 of
        // scale per second. Because the effect is keyed on index, a page change cancels the
        // running zoom and restarts it from 1.0.
        val scale = remember { Animatable(1f) }
        // the LaunchedEffect will run on each index (stories) change
        LaunchedEffect(index) {
            // animate to initial state
            scale.animateTo(1f)
            // animate to target state
            scale.animateTo(1.2f, animationSpec = tween(5000, delayMillis = 100, easing = LinearEasing))

        }

        // getOrNull passes null rather than throwing when the index is outside the list.
        // FillBounds stretches the picture to the page size regardless of its aspect ratio. The
        // clip keeps the zoomed image from drawing past the page edges.
        NetworkImage(
            modifier = Modifier
                .clip(RectangleShape)
                .fillMaxSize()
                .scale(scale = scale.value),
            url = galleryList.getOrNull(index)?.url,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )

        //Closed bar across entire gallery
        if (isClosed) {
            // This layer is emitted after the image, so it draws over it with a 60% alpha tint. It
            // covers the whole page while the provider is closed.
            Box(
                modifier = Modifier
                    .background(
                        MaterialTheme.onePassColorsPalette.shade100.copy(alpha = .6f)
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The column is centred within the overlay, so the icon and the closed-now text
                // sit in the middle of the page.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.calendar_remove),
                        contentDescription = "",
                    )

                    Text(
                        text = stringResource(id = R.string.provider_closed_now),
                        modifier = Modifier.padding(spacing4),
                        color = MaterialTheme.onePassColorsPalette.shade0,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                }
            }
        }
    }
}

/**
 * Renders at a 375 dp width with a white background.
 */
@Preview(
    showBackground = true, widthDp = 375,
)
@Composable
fun PreviewGallery() {
    // Uses an empty list with isClosed set, so the preview exercises the zero-page case together
    // with the closed state.
    AppTheme {
        Gallery(
            galleryList = emptyList(),
            is3D = false,
            isClosed = true,
            galleryOnClick = { },
        )
    }
}
