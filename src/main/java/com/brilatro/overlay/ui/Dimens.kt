/*
 * Shared Compose dp sizes for the overlay's sheet, icons, headers and content spacing.
 */
package com.brilatro.overlay.ui

import androidx.compose.ui.unit.dp

val sheetPeekHeight = 0.dp

val contentSpacerHeight = 16.0.dp

val contentPadding = 16.dp

val overlayCloseIconSize = 23.7f.dp

val overlayIconSize = 130f.dp

val overlayIconPadding = 23f.dp

val overlayHeaderPadding = 50f.dp
