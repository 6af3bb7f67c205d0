/*
 * Holds a single reusable composable lambda that renders ButtonRounded with the grey close
 * drawable as its only argument.
 */
package com.brilatro.uicomponent.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.R

object ComposableSingletonsButtonRoundedKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        ButtonRounded(painterResource(R.drawable.ic_close_grey))
    }
}
