/*
 * Renders a provider's branches as a titled section: a heading, a short explanatory note, then a
 * horizontally scrolling row with one gym card per BranchData entry. Clicks are not handled here;
 * each card gets onBranchClick directly as its click callback.
 */
package com.brilatro.providerdetails.presentation.screen.branches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.home.presentation.components.GymCard
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.sizing.sizing272
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The Int passed to onBranchClick comes from GymCard, since the callback is handed over unchanged.
 */
@Composable
internal fun BranchesSections(
    branchData: List<BranchData>,
    onBranchClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = spacing16,
            top = spacing32,
            end = spacing16,
            bottom = spacing16
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.branches))
        // Indented by spacing20 on top of the column's spacing16 start padding, so the note sits
        // inset from the heading.
        Text(
            text = stringResource(R.string.provider_branches_info),
            modifier = Modifier.padding(
                start = spacing20,
                top = spacing4
            ),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteRegular
        )
        // An empty branchData still shows the heading and note, followed by an empty row.
        LazyRow {
            items(branchData) {
                // Each card has spacing4 padding on its left and right, so neighbouring cards end
                // up two spacing4 apart. The fixed sizing272 width keeps every card the same size.
                GymCard(
                    modifier = Modifier
                        .padding(spacing4, spacing8)
                        .width(sizing272),
                    branchData = it,
                    onGymClicked = onBranchClick
                )
            }
        }
    }

}
