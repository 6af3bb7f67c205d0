/*
 * Section headers of the network-guidelines gym list: the gyms the plan can visit, then the gyms
 * it can visit daily.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Header above the gyms the plan can visit, drawn through the shared GymListHeader.
 */
@Composable
fun RegularGyms() {
    GymListHeader(stringResource(R.string.you_can_visit))
}

/**
 * Header above the daily-visit gyms; it looks the same as RegularGyms and only the string differs.
 */
@Composable
fun NightPassGyms() {
    GymListHeader(stringResource(R.string.visit_daily))
}

/**
 * Both headers go through here, so a change to the vertical padding, colour or h6 style reaches
 * both at once.
 */
@Composable
private fun GymListHeader(text: String) {
    Text(
        modifier = Modifier.padding(vertical = spacing12),
        text = text,
        color = MaterialTheme.onePassColorsPalette.neutral900,
        style = MaterialTheme.onePassTypography.h6,
    )
}
