/*
 * Holds one composable lambda, run inside an AnimatedVisibilityScope, that draws a rounded message
 * in the secondary style with the localized paid text.
 */
package com.brilatro.providerdetails.presentation.screen.amenities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

/**
 * The lambda is a single stored value, so every caller shares the same instance.
 */
object ComposableSingletonsAmenitiesOverlayKt {

    // "Paid" badge content shown inside an AnimatedVisibility
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        RoundedColoredMessage(text = stringResource(R.string.paid), type = ColoredMessageType.Secondary)
    }
}
