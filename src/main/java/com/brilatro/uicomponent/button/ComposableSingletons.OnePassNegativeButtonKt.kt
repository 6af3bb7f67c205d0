/*
 * Stores two reusable composable lambdas: one draws a "back" label coloured with the theme
 * palette's neutral700, and the other passes it as row content to a full-width
 * OnePassNegativeButton.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

object ComposableSingletonsOnePassNegativeButtonKt {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "back",
            color = MaterialTheme.onePassColorsPalette.neutral700,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        OnePassNegativeButton(Modifier.fillMaxWidth(), {}, content = `lambda-1`)
    }
}
