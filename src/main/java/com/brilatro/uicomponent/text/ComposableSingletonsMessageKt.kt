/*
 * Stores three composable lambdas that render the same text through Message. They differ only in
 * MessageType, in the order Instructions, Error, then Validated.
 */
package com.brilatro.uicomponent.text

import androidx.compose.runtime.Composable

public object ComposableSingletonsMessageKt {
  internal val lambda1: @Composable () -> Unit = {
    Message("Message will be here.", MessageType.Instructions)
  }

  internal val lambda2: @Composable () -> Unit = {
    Message("Message will be here.", MessageType.Error)
  }

  internal val lambda3: @Composable () -> Unit = {
    Message("Message will be here.", MessageType.Validated)
  }
}
