/*
 * Stores three composable lambdas that draw OutlinedTextField with the same label, message and
 * placeholder, each passing an empty trailing lambda. They vary only the value and the message
 * type.
 */
package com.brilatro.uicomponent.text

import androidx.compose.runtime.Composable

public object ComposableSingletonsOutlinedTextFieldKt {
  internal val lambda1: @Composable () -> Unit = {
    OutlinedTextField(
        "",
        label = "Label",
        message = "Message will be here.",
        placeholder = "Placeholder",
    ) {}
  }

  /**
   * Differs from lambda1 only in having a non-empty value.
   */
  internal val lambda2: @Composable () -> Unit = {
    OutlinedTextField(
        "input value",
        label = "Label",
        message = "Message will be here.",
        placeholder = "Placeholder",
    ) {}
  }

  /**
   * Uses the same empty value as lambda1 but sets messageType to Error, so the two differ only in
   * that argument.
   */
  internal val lambda3: @Composable () -> Unit = {
    OutlinedTextField(
        "",
        label = "Label",
        message = "Message will be here.",
        messageType = MessageType.Error,
        placeholder = "Placeholder",
    ) {}
  }
}
