/*
 * Fixed spacing values in dp for padding and gaps, each named by its dp amount.
 */
package com.brilatro.uicomponent.foundation.spacing

import androidx.compose.ui.unit.dp

val spacing0 = 0.dp

val spacing1 = 1.dp
val spacing2 = 2.dp
val spacing4 = 4.dp
val spacing8 = 8.dp
val spacing10 = 10.dp
val spacing12 = 12.dp
val spacing16 = 16.dp
val spacing20 = 20.dp
val spacing24 = 24.dp
val spacing28 = 28.dp
val spacing32 = 32.dp
val spacing40 = 40.dp
val spacing44 = 44.dp
val spacing48 = 48.dp
val spacing52 = 52.dp
val spacing56 = 56.dp
val spacing60 = 60.dp
val spacing64 = 64.dp
val spacing68 = 68.dp
val spacing72 = 72.dp
val spacing80 = 80.dp
val spacing87 = 87.dp
val spacing96 = 96.dp
val spacing100 = 100.dp
val spacing128 = 128.dp
val spacing132 = 132.dp
val spacing192 = 192.dp
val spacing256 = 256.dp
/**
 * Same 361.dp as SizingFullSize; it is a fixed value, not a fill of the available width.
 */
val spacingFullSize = 361.dp
