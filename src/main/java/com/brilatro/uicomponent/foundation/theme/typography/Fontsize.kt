/*
 * Font sizes in sp, so they follow the user's font scale.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.ui.unit.sp

// ---------------------------------------------------------------------------
// Font sizes
// ---------------------------------------------------------------------------

val FontSize50   = 11.sp
val FontSize100  = 12.sp
val FontSize200  = 13.sp
val FontSize250   = 14.sp
val FontSize300  = 15.sp
val FontSize400 = 16.sp

/**
 * The scale rises by 1 sp from 11 to 17, then jumps by larger steps: 20, 22, 28, 34 and so on up
 * to 69.
 */
val FontSize500  = 17.sp
val FontSize600  = 20.sp
val FontSize700  = 22.sp
val FontSize800  = 28.sp
val FontSize900  = 34.sp
val FontSize1000 = 40.sp
val FontSize1100 = 48.sp
val FontSize1200 = 57.sp
val FontSize1300 = 69.sp
