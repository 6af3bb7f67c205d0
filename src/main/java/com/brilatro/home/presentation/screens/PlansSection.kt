/*
 * Renders a home-screen card: a rounded box with a vertical gradient holding a headline, three
 * benefit lines each paired with a check icon, a full-width get-started button and a
 * starting-price caption. plansSection builds the layout and passes button taps back to the caller
 * through onGetStartedClick. checkedText draws each benefit row. The preview wraps the card in
 * AppTheme so the theme colors and typography resolve. No state is kept; the only data coming in
 * is the price shown in the caption.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun plansSection(
    modifier: Modifier = Modifier,
    plansStartPrice: Double,
    onGetStartedClick: () -> Unit = {},
) {
    // The gradient runs from secondary100 at stop 0 (top) to base at stop 1 (bottom). It is built
    // inside the composable because it reads theme colors from MaterialTheme.
    val gradientBrush = Brush.verticalGradient(
        *arrayOf(
            0f to MaterialTheme.onePassColorsPalette.secondary100,
            1f to MaterialTheme.onePassColorsPalette.base
        )
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(spacing16))
            .background(brush = gradientBrush),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacing24, vertical = spacing32)
        ) {
            // Centering shows only on the headline and the caption, because checkedText rows and
            // the button fill the whole width.
            Column(
                modifier = Modifier.padding(spacing8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.home_elevate_wellness),
                    style = MaterialTheme.onePassTypography.h5,
                    color = MaterialTheme.onePassColorsPalette.primary900
                )
                checkedText(stringResource(R.string.home_wellness_first_desc))
                checkedText(stringResource(R.string.home_wellness_second_desc))
                checkedText(stringResource(R.string.home_wellness_third_desc))
                OnePassButton(
                    modifier = Modifier
                        .padding(top = spacing32)
                        .height(sizing048)
                        .fillMaxWidth(),
                    onClick = { onGetStartedClick.invoke() },
                    content = { Text(text = stringResource(id = R.string.home_get_started)) },
                    enabled = true
                )

                // The price is turned into text by toDecimalString before it is placed into the
                // format string, so its exact form depends on that function; the preview passes
                // 14.99.
                Text(
                    modifier = Modifier
                        .padding(top = spacing12),
                    text = stringResource(R.string.starts_from_x_per_month, plansStartPrice.toDecimalString()),
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral700
                )
            }
        }
    }
}

@Composable
fun checkedText(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing24),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the spacer and icon, so a long
        // description wraps instead of pushing the check icon off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
            color = MaterialTheme.onePassColorsPalette.neutral700
        )
        Spacer(Modifier.width(spacing8))
        Image(
            painter = painterResource(id = R.drawable.check_circle),
            contentDescription = "checked",
        )
    }
}

@Preview
@Composable
private fun PreviewPlansSection() {
    AppTheme {
        // The empty lambda fills the third parameter, onGetStartedClick, by position, so taps in
        // the preview do nothing.
        plansSection(modifier = Modifier, plansStartPrice = 14.99, {})
    }
}
