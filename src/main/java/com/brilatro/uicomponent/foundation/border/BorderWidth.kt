/*
 * Fixed border stroke widths in dp: none, then 1, 2, 4 and 8.
 */
package com.brilatro.uicomponent.foundation.border

import androidx.compose.ui.unit.dp

/**
 * Design system border width tokens
 */
val BorderWidthNone = 0.dp
val BorderWidthDefault = 1.dp
val BorderWidthM = 2.dp
val BorderWidthL = 4.dp
val BorderWidthXL = 8.dp
