/*
 * Stores three composable lambdas that render identical sample text through ColoredMessage. Only
 * the ColoredMessageType changes between them, in the order Neutral, Warning, then Success.
 */
package com.brilatro.uicomponent.text

import androidx.compose.runtime.Composable

public object ComposableSingletonsColoredMessageKt {
  internal val lambda1: @Composable () -> Unit = {
    ColoredMessage("Message will be here.", ColoredMessageType.Neutral)
  }

  internal val lambda2: @Composable () -> Unit = {
    ColoredMessage("Message will be here.", ColoredMessageType.Warning)
  }

  internal val lambda3: @Composable () -> Unit = {
    ColoredMessage("Message will be here.", ColoredMessageType.Success)
  }
}
