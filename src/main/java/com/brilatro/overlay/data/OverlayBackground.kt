/*
 * Holds an overlay's background as exactly one of an image URL, color or drawable resource.
 */
package com.brilatro.overlay.data

sealed class OverlayBackground {
    data class Url(val backgroundUrl: String) : OverlayBackground()
    data class Color(val backgroundColor: androidx.compose.ui.graphics.Color) : OverlayBackground()
    data class Drawable(val drawableRes: Int) : OverlayBackground()
}
