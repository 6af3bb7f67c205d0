/*
 * Stores one composable lambda that draws IconifiedText with a short label and the info-circle
 * drawable.
 */
package com.brilatro.uicomponent.text

import androidx.compose.runtime.Composable
import com.brilatro.uicomponent.R

public object ComposableSingletonsIconifiedTextKt {
  internal val lambda1: @Composable () -> Unit = {
    IconifiedText("silver", R.drawable.info_circle)
  }
}
