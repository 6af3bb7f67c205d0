/*
 * The media area of the check-in success dialog. The success video it plays is not part of the
 * project's files, so, like other missing art, a plain placeholder (one solid shape) stands in its
 * place at the 16:9 size of the app's other video areas.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun VideoPlayer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(onePassColorsPalette.primary100)
    )
}
