/*
 * Supplies the guest banner as slot content for an AnimatedVisibilityScope, passing the stored
 * click callback unchanged as the argument to GuestBanner.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.brilatro.home.presentation.components.GuestBanner

class GuestBannerSlot(
    private val onPlayStoriesClicked: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        GuestBanner(onPlayStoriesClicked)
    }
}
