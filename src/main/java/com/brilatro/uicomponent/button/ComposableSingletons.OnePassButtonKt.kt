/*
 * Stores two reusable composable lambdas: the first draws a fixed "Hello" text, and the second
 * passes it as the row content of a full-width OnePassButton.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsOnePassButtonKt {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = "Hello")
    }

    /**
     * The empty onClick means taps on this button have no effect.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        OnePassButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
            content = `lambda-1`,
        )
    }
}
