/*
 * Builds the content of a check-in failure dialog as one centered column: an error-tinted header
 * with an icon, a title, a message and a "send message" button. The header shows a remote image
 * when a URL is given and otherwise a bundled failure icon. The title falls back to a default
 * string when none is passed. The composable holds no state and has no dismiss callback, so
 * showing and hiding the dialog is up to the caller.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import androidx.compose.material3.MaterialTheme

/**
 * Only the message text and the send-message callback are required. A null title or imageUrl
 * selects a bundled fallback. onSendMessageClick runs each time the outlined button is tapped.
 */
@Composable
fun CheckInFailureDialog(
    title: String?,
    message: String,
    imageUrl: String? = null,
    onSendMessageClick: () -> Unit,

) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacing24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header's height follows its width through aspectRatio(1.8f); a 360dp-wide dialog
        // gets a 200dp-tall header. Only the top corners are rounded, so the bottom edge meets the
        // title without a curve.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8f)
                .background(
                    MaterialTheme.onePassColorsPalette.error50,
                    shape = RoundedCornerShape(topStart = sizing16, topEnd = spacing16)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Any non-null URL, even an empty one, goes to NetworkImage. Both branches use the
            // same sizing64 box, so the header layout does not change between them.
            if (imageUrl != null)
                NetworkImage(modifier = Modifier.size(sizing64), url = imageUrl, contentDescription = null)
            else
                Image(
                    painter = painterResource(id = R.mipmap.failed_checkin),
                    contentDescription = null,
                    modifier = Modifier.size(sizing64)
                )
        }
        // The title uses the error color, and the check_in_failed string replaces a null title.
        Text(
            text = title ?: stringResource(R.string.check_in_failed),
            modifier = Modifier
                .padding(top = spacing20, bottom = spacing8)
                .padding(horizontal = spacing20),
            color = MaterialTheme.onePassColorsPalette.error500,
            style = MaterialTheme.onePassTypography.h4,
        )
        // The message alone is center-aligned, so multi-line text stays centered under the header.
        Text(
            text = message,
            modifier = Modifier
                .padding(horizontal = spacing20),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )
        // The top gap comes before the horizontal inset, and the height is then fixed at
        // sizing048.
        OnePassOutlinedButton(
            modifier = Modifier
                .padding(top = spacing24)
                .padding(horizontal = spacing20)
                .height(sizing048), onClick = { onSendMessageClick() }
        ) {
            Text(text = stringResource(R.string.send_message))
        }
    }
}
