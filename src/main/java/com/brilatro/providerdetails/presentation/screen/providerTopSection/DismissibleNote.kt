/*
 * Shows a note message that the user can close: tapping the close icon sets a saved visibility
 * flag to false, which fades the whole box out. The flag is kept with rememberSaveable, so it
 * survives configuration changes and saved-state restore, but it starts over when this composable
 * leaves composition and returns.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.text.Message
import com.brilatro.uicomponent.text.MessageType

@Composable
fun DismissibleNote(@StringRes text: Int) {
    // Starts true, so the note always shows on first composition; only the close icon's click sets
    // it false, and nothing here sets it back.
    var boxVisible by rememberSaveable { mutableStateOf(true) }
    // AnimatedVisibility keeps the content until fadeOut finishes and then removes it, so the
    // box's padding and space go away too instead of leaving a blank gap.
    AnimatedVisibility(
        visible = boxVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Clip comes before background so the fill is drawn with rounded corners; with the order
        // swapped the fill would have square corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing12,
                    top = spacing12,
                    end = spacing12,
                    bottom = spacing32
                )
                .clip(RoundedCornerShape(spacing4))
                .background(MaterialTheme.onePassColorsPalette.secondary100)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the message all the width the fixed-size icon leaves, so long
                // text wraps instead of pushing the close icon out of the row.
                Message(
                    stringResource(id = text),
                    MessageType.Note,
                    modifier = Modifier
                        .padding(
                            start = spacing16,
                            top = spacing12,
                            end = spacing16,
                            bottom = spacing12,
                        )
                        .weight(1f),
                    iconSize = sizing20
                )
                // clickable is applied after padding and size, so the tap area covers only the
                // spacing16-sized icon, not the padding around it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_grey),
                    contentDescription = "cancel icon",
                    modifier = Modifier
                        .padding(
                            start = spacing16,
                            top = spacing16,
                            end = spacing16,
                            bottom = spacing12
                        )
                        .size(spacing16)
                        .clickable {
                            boxVisible = false
                        },
                    tint = MaterialTheme.onePassColorsPalette.secondary900
                )
            }
        }
    }
}
