/*
 * Shows a circular checkbox image that swaps between the checked and unchecked drawables and
 * reports the flipped value on tap. It keeps no state of its own, so the caller must pass the new
 * value back as checked for the image to change.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilatro.uicomponent.R

@Composable
fun CircularCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    size: Int = 24,
) {
    val sizeDp = size.dp
    // The lambda is remembered per checked/callback pair and rebuilt when either changes. For
    // example, tapping with checked=true calls onCheckedChange(false).
    val onClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }

    Box(Modifier.size(sizeDp).clickable(onClick = onClick)) {
        Image(
            painter = painterResource(id = if (checked) R.drawable.circle_checked else R.drawable.circle_unchecked),
            contentDescription = if (checked) "Checked" else "Unchecked",
            modifier = Modifier.fillMaxSize()
        )
    }
}
