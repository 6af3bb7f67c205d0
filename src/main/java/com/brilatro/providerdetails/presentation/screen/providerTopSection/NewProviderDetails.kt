/*
 * Lays out the top section of a provider details screen. It shows a side-padded header with the
 * provider's name, categories and logo, then a full-width shaded band holding a horizontally
 * scrolling preview row. The caller's modifier applies only to the outer column, while the inner
 * pieces set their own padding.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brilatro.providerdetails.domain.entity.ProviderDetails
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun NewProviderDetails(modifier: Modifier, providerDetails: ProviderDetails, cityName: String?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProviderHeader(
            modifier = Modifier.padding(start = spacing16, end = spacing16),
            providerName = providerDetails.providerName,
            providerAddress = "",
            providerCategories = providerDetails.providedCategories,
            providerLogo = providerDetails.providerLogo
        )
        // The background comes before the padding in the chain, so the neutral shade also fills
        // the vertical padding around the row.
        Box(
            modifier = Modifier
                .background(MaterialTheme.onePassColorsPalette.neutral50)
                .fillMaxWidth()
                .padding(top = spacing16, bottom = spacing16),
            contentAlignment = Alignment.TopStart
        ) {
            // A null cityName is passed through unchanged; the row itself decides how to show a
            // missing city.
            NewProviderPreviewsData(providerDetails, cityName)
        }
    }
}
