/*
 * Shows a drawable icon and then a line of text in a full-width row, spaced by spacing8 and
 * centered vertically. The text takes the palette's neutral700 color and the bodySmallRegular
 * style, and the preview renders one sample inside AppTheme.
 */
package com.brilatro.uicomponent.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun IconifiedText(text: String, @DrawableRes icon: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every icon gets the same content description, "icon", whatever drawable is passed.
        Image(
            painterResource(icon),
            contentDescription = "icon"
        )
        Text(
            text = text,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}

@Preview
@Composable
fun PreviewIconifiedText() {
    AppTheme {
        IconifiedText(text = "Up to 22% rewards back", icon = R.drawable.checkmark_rounded)
    }
}
