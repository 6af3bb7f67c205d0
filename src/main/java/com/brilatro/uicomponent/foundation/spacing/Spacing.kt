/*
 * Fixed spacing values in dp for padding and gaps, each named by its dp amount.
 */
package com.brilatro.uicomponent.foundation.spacing

import androidx.compose.ui.unit.dp

val Spacing0 = 0.dp

val Spacing1 = 1.dp
val Spacing2 = 2.dp
val Spacing4 = 4.dp
val Spacing8 = 8.dp
val Spacing10 = 10.dp
val Spacing12 = 12.dp
val Spacing16 = 16.dp
val Spacing20 = 20.dp
val Spacing24 = 24.dp
val Spacing28 = 28.dp
val Spacing32 = 32.dp
val Spacing40 = 40.dp
val Spacing44 = 44.dp
val Spacing48 = 48.dp
val Spacing52 = 52.dp
val Spacing56 = 56.dp
val Spacing60 = 60.dp
val Spacing64 = 64.dp
val Spacing68 = 68.dp
val Spacing72 = 72.dp
val Spacing87 = 87.dp
val Spacing96 = 96.dp
val Spacing100 = 100.dp
val Spacing128 = 128.dp
val Spacing132 = 132.dp
val Spacing192 = 192.dp
val Spacing256 = 256.dp
/**
 * Same 361.dp as SizingFullSize; it is a fixed value, not a fill of the available width.
 */
val SpacingFullSize = 361.dp
