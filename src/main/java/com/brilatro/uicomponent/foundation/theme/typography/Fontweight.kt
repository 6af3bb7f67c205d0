/*
 * Maps the design system's weight names onto Compose weights. Heavy is ExtraBold (800), and no
 * name covers the 100–300 weights.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.ui.text.font.FontWeight

// ---------------------------------------------------------------------------
// Font weights
// ---------------------------------------------------------------------------

val Regular  = FontWeight.Normal    // 400
val Medium   = FontWeight.Medium    // 500
val SemiBold = FontWeight.SemiBold  // 600
val Bold     = FontWeight.Bold      // 700
val Heavy    = FontWeight.ExtraBold // 800
val Black    = FontWeight.Black     // 900
