/*
 * Shows a full-height overlay that explains how to check in, with its heading and text chosen by
 * the check-in type. CheckInInfoOverlay resolves both strings, wraps CheckInInfo in an
 * OverlayContentModel and passes it to Overlay with a custom size set from the screen height.
 * CheckInInfo lays out a top bar with a close icon, then a 16:9 video area from VideoPlayerView,
 * then the title and description. The close icon and the overlay's own dismiss request both end in
 * the same onDismiss callback, so the caller handles a single event.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun CheckInInfoOverlay(
    type: CheckInType,
    onDismiss: () -> Unit
) {
    // Both `when` blocks cover every CheckInType, so adding a new type will not compile until it
    // gets its own title and description strings here.
    val title = when (type) {
        CheckInType.Normal -> stringResource(id = R.string.provider_find_our_stand)
        CheckInType.SmartEntry -> stringResource(id = R.string.provider_navigate_to_gate)
    }
    val description = when (type) {
        CheckInType.Normal -> stringResource(id = R.string.provider_normal_check_in_des)
        CheckInType.SmartEntry -> stringResource(id = R.string.provider_smart_check_in_des)
    }
    val content = OverlayContentModel(
        extraElements = {
            CheckInInfo(
                videoURL = "",
                title = title,
                description = description,
                onDismiss = onDismiss
            )
        }
    )
    // windowHeight is the screen height in dp, so on a screen 800 dp tall the custom-size overlay
    // is given 800.dp.
    val configuration = OverlayConfiguration(
        false,
        true,
        false,
        size = Size.CUSTOM,
        overLayHeight = LocalConfiguration.current.screenHeightDp.dp,
    )

    Overlay(
        overlayContentModel = content,
        overlayConfiguration = configuration,
        onDismiss = { onDismiss() }
    )
}

@Composable
fun CheckInInfo(
    videoURL: String,
    title: String,
    description: String,
    onDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            TopBar(
                leftIcon = null,
                rightIcon = painterResource(id = R.drawable.components_close),
                onRightIconClick = { onDismiss() }
            )
        },
        content = {
            Column(
                Modifier.padding(it).padding(spacing16),
            ) {
                // The video sits first in the column, above the text, and the Scaffold's inner
                // padding `it` is applied before the 16 spacing so nothing runs under the top bar.
                VideoPlayerView(videoUrl = videoURL)
                Text(
                    text = title,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h3
                )
                Text(
                    text = description,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )
            }
        }
    )
}

@Composable
fun VideoPlayerView(videoUrl: String) {
    val context = LocalContext.current
    // `remember` has no keys, so one player is built with the first context and URL; a later
    // videoUrl passed to the same composable reuses it.
    val videoPlayer = remember { VideoPlayer(context, videoUrl) }
    // The player is released when this view leaves the composition.
    DisposableEffect(videoPlayer) { onDispose { videoPlayer.release() } }

    // Full width with a 16:9 ratio means a 360 dp wide screen gives a surface 202.5 dp tall.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    ) {
        // The frames are drawn on this SurfaceView once its surface exists.
        AndroidView(factory = {
            SurfaceView(it).apply {
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) =
                        videoPlayer.setDisplay(holder)
                    override fun surfaceChanged(
                        holder: SurfaceHolder, format: Int, width: Int, height: Int,
                    ) = Unit
                    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
                })
            }
        })
        // prepare is called before play on the same remembered player, inside the Surface content.
        videoPlayer.prepare()
        videoPlayer.play()
    }
}
