/*
 * The card at the top of a day's classes that leads to the branch's peak times: the peak-time
 * picture, the "peak time details" label and an arrow. A tap anywhere on the card only calls
 * onClick.
 */
package com.brilatro.providerdetails.presentation.components.classes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Stateless: it holds no state and only forwards the tap.
 */
@Composable
fun PeekTimeCard(onClick: () -> Unit) {
    // clickable comes after padding, so taps in the spacing16 margin around the card are ignored
    // and only the card area itself reacts.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing16, top = spacing16, end = spacing16)
            .clickable { onClick() },
        shape = MaterialTheme.shapes.medium
    ) {
        // The background is set on the Row, and the Card clips it to its medium shape. The
        // background comes before padding, so the primary100 tint also fills the spacing8 inset.
        Row(
            modifier = Modifier
                .background(MaterialTheme.onePassColorsPalette.primary100)
                .fillMaxWidth()
                .padding(spacing8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading picture at a fixed sizing048 square, centered vertically with the label by
            // the row's alignment.
            Image(
                painter = painterResource(id = R.drawable.peak_time),
                contentDescription = "",
                modifier = Modifier.size(sizing048)
            )
            // weight(1f) gives the label all the width the two images leave, which pushes the
            // arrow to the trailing edge. A long label wraps instead of pushing the arrow out.
            Text(
                text = stringResource(id = R.string.branch_peak_time_details),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodyDefaultBold,
                modifier = Modifier
                    .padding(horizontal = spacing8)
                    .weight(1f)
            )
            // Trailing arrow, a sizing16 square. It has no click of its own, so a tap on it
            // reaches the card's clickable.
            Image(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "",
                modifier = Modifier.size(sizing16)
            )
        }
    }
}
