/*
 * Lambda that just draws the inner text field it receives, adding nothing.
 */
package com.brilatro.core.presentation.component

import androidx.compose.runtime.Composable

val AutoResizeTextLambda1: @Composable
(innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    innerTextField()
}
