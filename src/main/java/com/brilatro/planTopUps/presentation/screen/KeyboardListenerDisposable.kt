/*
 * Unregisters a global layout listener when its DisposableEffect is disposed, so the listener
 * stops firing after the composable leaves.
 */
package com.brilatro.planTopUps.presentation.screen

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class KeyboardListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
