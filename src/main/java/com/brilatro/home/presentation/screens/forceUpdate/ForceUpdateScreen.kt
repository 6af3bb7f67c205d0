/*
 * Renders a full-screen prompt asking the user to update the app, either as a mandatory block or
 * as a suggestion they can dismiss. A single composable takes optional title and message texts
 * that fall back to string resources. It reports the user's choice only through two callbacks, so
 * navigation and opening the update live with the caller. The isForceUpdate flag decides whether a
 * second, dismissing button is shown, and a private preview renders the mandatory case inside the
 * app theme.
 */
package com.brilatro.home.presentation.screens.forceUpdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Every parameter has a default, and the callbacks default to no-ops, so a caller that passes none
 * gets buttons that do nothing.
 */
@Composable
fun ForceUpdateScreen(
    isForceUpdate: Boolean = true,
    title: String? = null,
    message: String? = null,
    onUpdateClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    // The Scaffold's content padding (it) is applied to the Box so the content stays inside the
    // area the Scaffold leaves free.
    Scaffold(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.Center
        ) {
            // spacedBy puts a fixed spacing16 gap between children and centres the whole group
            // vertically when it is shorter than the Box.
            Column(
                modifier = Modifier.padding(spacing16),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing16, Alignment.CenterVertically)
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_force_update),
                    contentDescription = "",
                    modifier = Modifier.padding(vertical = spacing8)
                )
                // Only a null title falls back to the resource string; any non-null value from the
                // caller is shown as given, and the message below follows the same rule.
                Text(
                    modifier = Modifier.padding(spacing12),
                    text = title ?: stringResource(id = R.string.force_update_title),
                    style = MaterialTheme.onePassTypography.h4,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )
                Text(
                    modifier = Modifier.padding(horizontal = spacing12),
                    text = message ?: stringResource(id = R.string.force_update_desc),
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    textAlign = TextAlign.Center
                )

                // The update button is shown in both modes; its click only forwards to
                // onUpdateClicked.
                OnePassButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing24)
                        .height(height = sizing048), content = {
                        Text(text = stringResource(id = R.string.update))
                    }, onClick = {
                        onUpdateClicked()
                    })

                // With isForceUpdate true no dismiss control exists, so the update button is the
                // only action on screen; this label comes from the uicomponent module's R, not the
                // app's R.
                if (!isForceUpdate) {
                    TextButton(
                        modifier = Modifier.fillMaxWidth().height(height = sizing048),
                        onClick = onBackPressed,
                        content = {
                            Text(text = stringResource(id = com.brilatro.uicomponent.R.string.not_now))
                        }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewForceUpdate() {
    AppTheme {
        // Only the mandatory case is previewed, so the dismiss button never appears here, and the
        // null title and message show the resource strings.
        ForceUpdateScreen(
            isForceUpdate = true
        )
    }
}
