/*
 * Holds one shared composable lambda: the open-now success badge, used as animated visibility
 * content, with end padding added.
 */
package com.brilatro.providerdetails.presentation.screen.workingHours

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

object ComposableSingletonsWorkingHoursOverlay {

    /**
     * Unlike the badge in ComposableSingletonsWorkingHours, this one adds spacing8 of end padding,
     * so it leaves a gap on its end side.
     */
    internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        RoundedColoredMessage(text = stringResource(R.string.open_now), type = ColoredMessageType.Success, modifier = Modifier
                .padding(end = spacing8))
    }
}
