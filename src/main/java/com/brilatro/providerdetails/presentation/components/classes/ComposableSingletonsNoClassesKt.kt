/*
 * Holds two composable lambdas as fields of a single object, so each lambda is created once and
 * the same instance is reused by every caller. The first draws a clock icon inside an
 * animated-visibility block, tinted with the palette's primary500 colour and padded at the start
 * by spacing4. The second renders NoClasses in its past-day state with a button handler that does
 * nothing. The two share no state and need no call order.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Both fields are immutable vals set up when the object is first used. lambda_1 can only be
 * invoked with an AnimatedVisibilityScope receiver. lambda_2 takes no receiver and looks up its
 * title, description and button text from string resources each time it composes.
 */
internal object ComposableSingletonsNoClassesKt {

    // Clock icon shown inside the animated visibility block of NoClasses.
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painterResource(id = com.brilatro.R.drawable.class_clock),
            "",
            modifier = Modifier.padding(start = spacing4),
            MaterialTheme.onePassColorsPalette.primary500
        )
    }

    // Preview content for NoClasses in the past-day state.
    internal val lambda_2: @Composable () -> Unit = {
        NoClasses(
            image = com.brilatro.R.drawable.no_classes,
            title = stringResource(
                id = com.brilatro.R.string.this_day_is_in_the_past
            ),
            desc = stringResource(
                id = com.brilatro.R.string.class_in_past_desc
            ),
            buttonText = stringResource(
                id = com.brilatro.R.string.classes_today
            ),
            icon = true,
            onClick = {  }
        )
    }
}
