/*
 * Font sizes in sp, so they follow the user's font scale.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.ui.unit.sp

// ---------------------------------------------------------------------------
// Font sizes
// ---------------------------------------------------------------------------

val fontSize50   = 11.sp
val fontSize100  = 12.sp
val fontSize200  = 13.sp
val fontSize250   = 14.sp
val fontSize300  = 15.sp
val fontSize400 = 16.sp

/**
 * The scale rises by 1 sp from 11 to 17, then jumps by larger steps: 20, 22, 28, 34 and so on up
 * to 69.
 */
val fontSize500  = 17.sp
val fontSize600  = 20.sp
val fontSize700  = 22.sp
val fontSize800  = 28.sp
val fontSize900  = 34.sp
val fontSize1000 = 40.sp
val fontSize1100 = 48.sp
val fontSize1200 = 57.sp
val fontSize1300 = 69.sp
