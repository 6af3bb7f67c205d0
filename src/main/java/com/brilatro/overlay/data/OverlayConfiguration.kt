/*
 * Groups an overlay's behavior and layout settings; by default it is not draggable, uses
 * Size.WRAP, blocks touches outside it and has background alpha 0.5.
 */
package com.brilatro.overlay.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilatro.overlay.ui.overlayIconPadding

data class OverlayConfiguration(
    val isDraggable: Boolean = false,
    val isBackClickable: Boolean = false,
    val stopTouchOutside: Boolean = true,
    val size: Size = Size.WRAP,
    val overLayHeight: Dp = 0.dp,
    val overLayTopPadding: Dp = overlayIconPadding,
    val backgroundAlpha: Float = 0.5f,
    val isStandaloneOverlay: Boolean = false
)
