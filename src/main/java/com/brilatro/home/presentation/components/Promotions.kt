/*
 * Shows a list of promotion images in a horizontal pager that advances by itself and reports
 * clicks. Promotions owns the pager state and the auto-advance loop, and PromotionCard draws each
 * page. When a card is tapped, its redirection info goes back through the caller's callback. The
 * auto-advance loop runs only when there is more than one promotion.
 */
package com.brilatro.home.presentation.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.home.domain.entity.PromotionsData
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.images.NetworkImage
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Debounce timeout in milliseconds. Any page change, including a manual swipe, restarts the wait.
 */
const val AUTO_SLIDE_DURATION = 5000L

@OptIn(FlowPreview::class)
@Composable
fun Promotions(
    modifier: Modifier = Modifier,
    promotionsList: List<PromotionsData>,
    onPromotionClicked: (RedirectionInfo) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(pageCount = { promotionsList.size })

    // Advance to the next page once the current one has stayed unchanged for AUTO_SLIDE_DURATION
    if (promotionsList.size > 1) {
        // The Unit key starts the effect once and keeps it across recompositions. The loop keeps
        // going because each scroll changes currentPage, which makes snapshotFlow emit again.
        // Whether the effect is added depends on the list size at composition time.
        LaunchedEffect(Unit) {
            snapshotFlow { pagerState.currentPage }
                .debounce(AUTO_SLIDE_DURATION)
                .collect { page ->
                    val nextPage = (page + 1).mod(pagerState.pageCount)
                    coroutineScope.launch { pagerState.animateScrollToPage(nextPage) }
                }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The lambda argument is the page index, which always falls within 0 until
        // promotionsList.size.
        PromotionCard(promotionsList[it], onPromotionClicked)
    }
}

@Composable
fun PromotionCard(promotionsData: PromotionsData, onPromotionClicked: (RedirectionInfo) -> Unit) {
    // With the 3.54 aspect ratio, a 354 dp wide card is 100 dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3.54f)
            .clip(RoundedCornerShape(spacing12))
            .background(Color.Green)
            .clickable {
                // The card responds to clicks even without redirectionInfo, but the callback runs
                // only when that value is non-null.
                promotionsData.redirectionInfo?.let {
                    onPromotionClicked.invoke(it)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the card's exact size without keeping its own
        // proportions.
        NetworkImage(
            modifier = Modifier.fillMaxSize(),
            url = promotionsData.url,
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview(uiMode = UI_MODE_NIGHT_NO, showSystemUi = true)
@Preview(uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
@Composable
private fun PromotionsPreview() {
    AppTheme {
    }
}
