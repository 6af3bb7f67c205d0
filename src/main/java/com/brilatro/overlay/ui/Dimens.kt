/*
 * Shared Compose dp sizes for the overlay's sheet, icons, headers and content spacing.
 */
package com.brilatro.overlay.ui

import androidx.compose.ui.unit.dp
import com.brilatro.uicomponent.foundation.spacing.spacing16

val sheetPeekHeight = 0.dp

val contentSpacerHeight = 16.0.dp

val contentPadding = spacing16

val overlayCloseIconSize = 23.7f.dp

val overlayIconSize = 130f.dp

val overlayIconPadding = 23f.dp

val overlayHeaderPadding = 50f.dp
