/*
 * Keeps three composable lambdas as fields of one object, each built once when the object is first
 * used and then shared by every caller. Two take a receiver scope to fill a slot: an open-now
 * success badge and a small full-week label. The third draws WorkingHours for a fixed two-shift
 * Sunday with a no-op toggle.
 */
package com.brilatro.providerdetails.presentation.screen.workingHours

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.Workday
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.ColoredMessageType
import com.brilatro.uicomponent.text.RoundedColoredMessage

object ComposableSingletonsWorkingHours {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content, and the badge text is read from resources at composition time.
     */
    internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        RoundedColoredMessage(text = stringResource(R.string.open_now), type = ColoredMessageType.Success)
    }

    /**
     * The RowScope receiver matches a button-style content slot.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.showFullWeek), style = MaterialTheme.onePassTypography.bodySmallRegular)
    }

    // Sample Sunday with two shifts
    internal val lambda_3: @Composable () -> Unit = {
        WorkingHours(modifier = Modifier
                .padding(start = spacing16, end = spacing16), today = Workday(R.drawable.calendar_s, "Sunday", "6:00 AM : 11:59 AM & 01:00 PM : 11:59 PM", listOf("6:00 AM : 11:59 AM", "01:00 PM : 11:59 PM"), true, false, true), onWorkingHoursClicked = { })
    }
}
