/*
 * Line heights in sp, rising from 16 to 80, so spacing scales with the user's font size. Most
 * steps are 4 sp; larger gaps appear at 40 and above 48.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.ui.unit.sp

// ---------------------------------------------------------------------------
// Line heights
// ---------------------------------------------------------------------------

val LineHeight50   = 16.sp
val LineHeight100  = 20.sp
val LineHeight200  = 24.sp
val LineHeight300  = 28.sp
val LineHeight400  = 32.sp
val LineHeight500  = 40.sp
val LineHeight600  = 44.sp
val LineHeight700  = 48.sp
val LineHeight800  = 60.sp
val LineHeight900  = 72.sp
val LineHeight1000 = 80.sp
