/*
 * Wraps screen content in a column that reacts to a pull-down gesture and shows an animated
 * indicator above the content. The caller owns the refreshing flag: the gesture only calls
 * onRefresh, and the indicator appears or collapses when the caller changes isRefreshing.
 */
package com.brilatro.core.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.onboarding.lottie.LottieImage
import com.brilatro.uicomponent.foundation.sizing.sizing048

import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshLayout(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The pullRefresh modifier below reads this state to detect the drag and call onRefresh, while
    // isRefreshing keeps it in step with the caller's flag.
    val pullToRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .pullRefresh(pullToRefreshState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placed before content in the column, so the indicator pushes the content down instead of
        // covering it.
        PullToRefreshIndicator(isRefreshing)
        content()
    }
}

@Composable
private fun PullToRefreshIndicator(
    isRefreshing: Boolean,
    pullToRefreshProgress: Float = 100f
) {
    // The indicator takes up to 100dp while refreshing and collapses otherwise
    val refreshIndicatorBoxModifier = if (isRefreshing) {
        // With the default progress of 100f the product is 10000, clamped to 100, so the box is
        // 100dp; a progress of 0.5f would give 50dp.
        Modifier.height((100 * pullToRefreshProgress).roundToInt().coerceAtMost(100).dp)
    } else {
        Modifier.height(0.dp)
    }.fillMaxWidth()
    Box(
        modifier = refreshIndicatorBoxModifier,
        contentAlignment = Alignment.Center
    ) {
        LottieImage(R.raw.refresh_indicator, Modifier.size(sizing048))
    }
}
