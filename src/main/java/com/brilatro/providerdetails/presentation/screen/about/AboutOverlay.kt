/*
 * Shows a title and body text in an overlay as tall as the screen. AboutOverlay wraps About as the
 * overlay's content. It passes the same onDismiss callback both to the overlay and to About's
 * close icon, so both routes end up in one handler.
 */
package com.brilatro.providerdetails.presentation.screen.about

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun AboutOverlay(title: String = "", text: String = "", onDismiss: () -> Unit) {
    // screenHeightDp is already in dp, so .dp only tags the unit, and the custom size matches the
    // current screen height.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val getHelpOverlayContent: @Composable () -> Unit = { About(title, text, onDismiss) }
    // The overlay's own title is hidden because About's TopBar draws the title.
    val getHelpOverlayModel = OverlayContentModel(extraElements = getHelpOverlayContent)
    Overlay(
        overlayContentModel = getHelpOverlayModel,
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
            size = Size.CUSTOM,
            overLayHeight = screenHeight.dp,
        ),
        onDismiss = { onDismiss() }
    )
}

@Composable
fun About(providerName: String, about: String, onDismiss: () -> Unit) {
    Scaffold(
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.components_close),
                onLeftIconClick = { onDismiss() },
                centerTitle = providerName
            )
        }
    ) {
        // The Scaffold's inner padding comes first so the text clears the top bar, and the fixed
        // spacing is added after it.
        Text(
            text = about,
            modifier = Modifier
                .padding(it)
                .padding(horizontal = spacing16, vertical = spacing32)
        )
    }
}
