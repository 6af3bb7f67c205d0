/*
 * Stores one composable lambda that draws a CardNote with fixed text, the info-circle icon and a
 * label.
 */
package com.brilatro.uicomponent.text

import androidx.compose.runtime.Composable
import com.brilatro.uicomponent.R

public object ComposableSingletonsCardNoteKt {
  internal val lambda1: @Composable () -> Unit = {
    CardNote("Required FitPass subscription", R.drawable.info_circle, "GOLD")
  }
}
