/*
 * Draws a section title as a horizontal row with a decorative dot image before the text, using the
 * shared spacing tokens and theme colours and typography.
 */
package com.brilatro.account.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside the
    // fixed spacing24 top and spacing12 bottom padding added here.
    Row(
        modifier = modifier.padding(top = spacing24, bottom = spacing12),
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(com.brilatro.R.drawable.ic_text_dot),
            contentDescription = null,
        )
        Text(
            text = title,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6
        )
    }
}
