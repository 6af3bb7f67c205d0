/*
 * Describes an overlay's content as one immutable value, holding images, texts, buttons and extra
 * UI. Every field is optional and defaults to null, except the close button, which is shown by
 * default.
 */
package com.brilatro.overlay.data

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * A copy() call shares the View and the composable lambda rather than duplicating them.
 */
data class OverlayContentModel(
    val background: OverlayBackground? = null,
    val isCloseButtonVisible: Boolean = true,
    val imageResId: Int? = null,
    val defaultImageResId: Int? = null,
    val imageUrl: String? = null,
    val header: String? = null,
    val toolbarTitle: OverlayText? = null,
    val title: OverlayText? = null,
    val description: OverlayText? = null,
    val contentAlignment: Alignment.Horizontal? = null,

    val listOfButtons: List<OverlayButton>? = null,
    val positiveButton: OverlayButton? = null,
    val negativeButton: OverlayButton? = null,
    val view: View? = null,
    val extraElements: (@Composable () -> Unit)? = null,
    // The names most screens pass for listOfButtons, isCloseButtonVisible and extraElements.
    val buttons: List<OverlayButton>? = listOfButtons,
    val showCloseIcon: Boolean = isCloseButtonVisible,
    val content: (@Composable () -> Unit)? = extraElements,
)
