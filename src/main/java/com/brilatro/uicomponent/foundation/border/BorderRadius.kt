/*
 * Fixed corner-radius tokens in dp for Compose shapes, from no rounding up to a very large value.
 */
package com.brilatro.uicomponent.foundation.border

import androidx.compose.ui.unit.dp

/**
 * Design system border radius tokens
 */
val BorderRadiusNone = 0.dp
val BorderRadiusS = 2.dp
val BorderRadiusDefault = 4.dp
val BorderRadiusM = 8.dp
val BorderRadiusL = 12.dp
val BorderRadiusXL = 16.dp
val BorderRadiusXXL = 24.dp
val BorderRadiusXXXL = 32.dp
/**
 * In a RoundedCornerShape, Compose caps each corner at half the shorter side, so 999.dp gives
 * fully rounded ends.
 */
val BorderRadiusFull = 999.dp
