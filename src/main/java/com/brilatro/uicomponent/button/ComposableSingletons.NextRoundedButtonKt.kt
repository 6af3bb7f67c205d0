/*
 * Keeps one reusable composable lambda that renders NextRoundedButton with the arrow_left drawable
 * and an empty click handler.
 */
package com.brilatro.uicomponent.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.R

object ComposableSingletonsNextRoundedButtonKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        NextRoundedButton(painterResource(R.drawable.arrow_left), {})
    }
}
