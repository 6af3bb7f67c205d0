/*
 * Shimmer placeholders for the search screen: the default panel while trending gyms load, and the
 * result list while a search runs.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing192
import com.brilatro.uicomponent.foundation.sizing.sizing80
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.shimmer.ShimmerBox

/**
 * Placeholder for the default panel, with shapes in the order the comment below gives.
 */
@Composable
fun DefaultSearchSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16),
    ) {
        // The search field, then the section title and a column of branch cells.
        ShimmerBox(Modifier.fillMaxWidth().height(sizing048))
        ShimmerBox(Modifier.size(width = sizing192, height = sizing16))
        // Four cells stand in for the branch list under the title.
        repeat(4) { SkeletonCell() }
    }
}

@Composable
fun SearchResultSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16),
    ) {
        // The result skeleton has no field or title placeholder, only five cells.
        repeat(5) { SkeletonCell() }
    }
}

/**
 * A square image placeholder beside two text lines. The first line has a fixed width, and the
 * second fills the rest of the row.
 */
@Composable
private fun SkeletonCell() {
    Row(horizontalArrangement = Arrangement.spacedBy(spacing12)) {
        ShimmerBox(Modifier.size(sizing80))
        Column(verticalArrangement = Arrangement.spacedBy(spacing12)) {
            ShimmerBox(Modifier.size(width = sizing192, height = sizing16))
            ShimmerBox(Modifier.fillMaxWidth().height(sizing16))
        }
    }
}
