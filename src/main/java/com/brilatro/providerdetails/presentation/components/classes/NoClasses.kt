/*
 * Draws a centred empty-state panel: an image from a drawable resource, a title, a wrapped
 * description and, when a click handler is given, an outlined button. Everything the panel shows
 * comes from the caller's arguments, and the column fills whatever space it is given so that the
 * group sits in the middle.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The image argument is a drawable resource id that painterResource loads during composition. The
 * buttonText and icon arguments only matter when onClick is non-null, because the button row is
 * their only use.
 */
@Composable
fun NoClasses(
    modifier: Modifier = Modifier,
    image: Int,
    title: String,
    desc: String,
    buttonText: String,
    icon: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first in the chain, so fillMaxSize and the 16 padding wrap
    // inside it. For example, a background passed by the caller also covers the padded border.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(spacing16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = "",
            modifier = Modifier.size(sizing96)
        )
        // This is a fixed 32 gap between the image and the title, whatever the image's intrinsic
        // size.
        Spacer(modifier = Modifier.size(sizing32))
        Text(
            text = title,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h4,
        )
        // The description gets its own horizontal padding on top of the column's, so wrapped lines
        // sit 16 + 16 = 32 in from each side. TextAlign.Center keeps every wrapped line centred
        // rather than only the text block.
        Text(
            text = desc,
            modifier = Modifier.padding(horizontal = spacing16, vertical = spacing8),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme
                .onePassTypography
                .bodyDefaultRegular,
        )
        // The button is only shown when a click handler is supplied
        onClick?.let {
            // The button height is fixed at sizing048. The button's onClick calls the captured
            // handler `it`, so each tap runs the lambda the caller passed in.
            OnePassOutlinedButton(
                modifier = Modifier.height(sizing048),
                onClick = { it() },
                content = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AnimatedVisibility(visible = icon) {
                        }
                        Text(
                            text = buttonText,
                            color = MaterialTheme.onePassColorsPalette.primary500,
                            style = MaterialTheme
                                .onePassTypography
                                .bodySmallRegular
                        )
                    }
                }
            )
        }

    }

}

/**
 * This is a private preview for the IDE tooling only, and showBackground draws a plain backdrop
 * behind it.
 */
@Preview(
    name = "NoClasses",
    showBackground = true,
)
@Composable
private fun PreviewNoClasses() {
    AppTheme {
    }
}
