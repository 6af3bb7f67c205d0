/*
 * Shows a provider's gallery as a full-screen overlay with an optional 3D-tour card above a
 * scrolling list of tappable pictures. GalleryOverlay wraps GalleryDetails in an Overlay as tall
 * as the screen. GalleryDetails lays out a top bar and a LazyColumn: its header item holds the 3D
 * card and the photo-count title, and each later item draws one BranchPicture. Clicks leave only
 * through the callbacks: the 3D URL goes to onThreeDClicked, a picture's list position goes to
 * pictureOnClick, and both the close icon and the overlay's own dismissal call onDismiss.
 */
package com.brilatro.providerdetails.presentation.screen.gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing200
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun GalleryOverlay(
    providerName: String,
    image3DUrl: String? = null,
    pictures: List<Picture>,
    onThreeDClicked: (String) -> Unit = {},
    pictureOnClick: (index: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dragging is off and the height is set to the current screen height in dp, so an 800 dp tall
    // screen gives 800f. The same onDismiss reaches both the overlay and the top bar's close icon.
    Overlay(
        overlayContentModel = OverlayContentModel(
            extraElements = {
                GalleryDetails(
                    providerName,
                    image3DUrl,
                    pictures,
                    onThreeDClicked,
                    pictureOnClick,
                    onDismiss
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = false,
            size = Size.CUSTOM,
            overLayHeight = LocalConfiguration.current.screenHeightDp.dp
        ),
        onDismiss = onDismiss
    )
}

/**
 * Receives GalleryOverlay's arguments unchanged and draws the overlay's content.
 */
@Composable
private fun GalleryDetails(
    providerName: String,
    image3DUrl: String?,
    pictures: List<Picture>,
    onThreeDClicked: (String) -> Unit,
    pictureOnClick: (index: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The Scaffold's innerPadding is applied first so the list starts below the TopBar. The fixed
    // 16/32 spacing is then added inside it.
    Scaffold(
        topBar = {
            TopBar(
                centerTitle = providerName,
                leftIcon = painterResource(R.drawable.components_close),
                onLeftIconClick = onDismiss
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = spacing16, vertical = spacing32)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The 3D section and the count title share one item, so they scroll away together
                // with the pictures rather than staying pinned.
                item {
                    // isNullOrEmpty treats both null and an empty string as no tour. It also
                    // smart-casts image3DUrl to String for the call at 111.
                    if (!image3DUrl.isNullOrEmpty()) {
                        Title(stringResource(R.string.view_gym_in_3d))
                        ThreeDCard { onThreeDClicked(image3DUrl) }
                        Spacer(modifier = Modifier.height(sizing32))
                    }
                    // This title always shows, even with no pictures, in which case the count
                    // passed to the format string is 0.
                    Title(stringResource(R.string.photos_count, pictures.size))
                }

                // Items are built by index so the callback reports the position in pictures, e.g.
                // tapping the third picture calls pictureOnClick(2).
                items(pictures.size) { index ->
                    BranchPicture(pictures[index]) { pictureOnClick(index) }
                }
            }
        }
    }
}

/**
 * AppTheme is required here because BranchPicture reads the custom palette and typography from
 * MaterialTheme.
 */
@Composable
@Preview
internal fun PreviewBranchPicture() {
    AppTheme {
        BranchPicture(
            Picture(
                "https://cdn.example/branches/pictures/sample.jpeg",
                "splash image"
            )
        ) {}
    }
}

/**
 * Takes a nullable Picture and renders nothing at all for null, not even the top padding.
 */
@Composable
internal fun BranchPicture(
    picture: Picture?,
    pictureOnClick: () -> Unit,
) {
    picture?.let { pic ->
        Column(modifier = Modifier.padding(top = spacing16)) {
            // The Card's onClick makes the whole image tappable. The image has a fixed 200 dp
            // height, and FillBounds stretches it to both edges without keeping its aspect ratio.
            Card(
                onClick = pictureOnClick,
                shape = MaterialTheme.shapes.small
            ) {
                NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing200),
                    url = pic.url,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
            }

            // An empty description skips the Text entirely, so no 8 dp gap is left under the
            // image.
            if (pic.description.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = spacing8),
                    text = pic.description,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        }
    }
}

/**
 * Renders ThreeDCard with a no-op click inside AppTheme so its theme lookups resolve.
 */
@Composable
fun PreviewThreeDCard() {
    AppTheme {
        ThreeDCard {}
    }
}

/**
 * Takes a no-argument callback, because the caller has already captured the URL in the lambda it
 * passes.
 */
@Composable
internal fun ThreeDCard(
    onThreeDClicked: () -> Unit,
) {
    // The card's height is fixed at 236 dp whatever the text length, and the background image
    // fills it.
    Card(
        modifier = Modifier
            .padding(top = spacing16)
            .fillMaxWidth()
            .height(236.dp),
        shape = MaterialTheme.shapes.small
    ) {
        Box {
            // As the Box's first child, the background is drawn beneath the text and button that
            // follow. FillBounds stretches it to the card's size.
            Image(
                painter = painterResource(R.drawable.three_d_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )

            Column(modifier = Modifier.padding(horizontal = spacing16, vertical = spacing32)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.three_d_camera),
                        contentDescription = "",
                        modifier = Modifier.padding(end = spacing24)
                    )
                    Text(
                        text = stringResource(R.string.three_d_desc),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
                // The full-width button is the only click target in this card, since the Card
                // itself has no onClick. It calls onThreeDClicked directly.
                OnePassButton(
                    modifier = Modifier
                        .padding(top = spacing24)
                        .fillMaxWidth(),
                    onClick = onThreeDClicked,
                    content = {
                        Text(
                            text = stringResource(R.string.explore_360),
                            style = MaterialTheme.onePassTypography.labelXSmallBold
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.onePassColorsPalette.shade0,
                        contentColor = MaterialTheme.onePassColorsPalette.primary500
                    )
                )
            }
        }
    }
}
