/*
 * Renders a provider summary card. The outer column has a vertical gradient background with
 * rounded top corners. It shows optional caller-supplied content first, then a row with the
 * provider logo beside two lines of text. All data arrives through parameters and no state is
 * kept, so the card recomposes purely from its inputs. When the upper slot is given, a divider
 * always follows it to separate it from the provider row.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale

import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * providerLogo is passed straight to NetworkImage as its URL. A null cityName leaves the first
 * text line with the branch alone, and a null upperContent drops both the slot and its divider.
 */
@Composable
fun ProviderSummaryInfo(
    modifier: Modifier = Modifier,
    providerName: String,
    providerLogo: String,
    branchName: String,
    cityName: String? = null,
    upperContent: (@Composable () -> Unit)? = null,
) {
    // Modifier order matters here. The top padding comes before background, so the painted area
    // starts 24 below the outer bounds. The inner padding comes after, so the content is inset
    // within the gradient, which fades from secondary50 at the top to shade0 at the bottom.
    Column(
        modifier =
            modifier
                .padding(top = spacing24)
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.onePassColorsPalette.secondary50,
                                MaterialTheme.onePassColorsPalette.shade0,
                            ),
                        ),
                    shape =
                        RoundedCornerShape(
                            topStart = spacing8,
                            topEnd = spacing8,
                        ),
                ).padding(all = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The divider is emitted only with the slot, so a card without upper content shows no
        // leading line.
        if (upperContent != null) {
            upperContent()
            HorizontalDivider(
                modifier = Modifier.padding(vertical = spacing12),
                thickness = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral100,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NetworkImage(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(spacing8))
                        .size(spacing48),
                url = providerLogo,
                contentDescription = "",
                true,
                contentScale = ContentScale.FillBounds,
            )
            // weight(1f) gives this column whatever width is left after the fixed 48 logo and the
            // 16 gap, so long text stays beside the logo instead of pushing it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing2),
                horizontalAlignment = Alignment.Start,
            ) {
                // With branchName "Downtown" and cityName "Cairo" this reads "Downtown, Cairo".
                // With a null city, let yields null and orEmpty turns it into "", giving just
                // "Downtown".
                Text(
                    text = "$branchName${cityName?.let { ", $it" }.orEmpty()}",
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                )
                // The provider name sits under the branch line in a darker, bold style.
                Text(
                    text = providerName,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodySmallBold,
                )
            }
        }
    }
}
